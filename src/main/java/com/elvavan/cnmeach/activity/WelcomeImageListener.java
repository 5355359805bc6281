package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.elvavan.cnmeach.App;

class WelcomeImageListener implements com.f.a.b.f.a_2 {

    final WelcomeActivity activity;

    WelcomeImageListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void a(String imageUri, View view, com.f.a.b.a.b_2 reason) {
    }

    @Override
    public void a(String imageUri, View view, Bitmap bitmap) {
        App.sharedBitmap = bitmap;
        this.activity.delayHandler.sendEmptyMessageDelayed(4, 3000L);
    }

    @Override
    public void b(String imageUri, View view) {
    }
}
