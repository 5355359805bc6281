package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Only the bitmap overload acts. It hands the image to a background thread so that saving stays
 * off the calling thread.
 */
class PersonPhotoLoader implements com.f.a.b.f.a_2 {
    final NewPersonInfo activity;

    PersonPhotoLoader(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s, View view) {
    }

    @Override
    public void a(String s, View view, com.f.a.b.a.b_2 failReason) {
    }

    @Override
    public void a(String s, View view, Bitmap loadedImage) {
        PhotoSaveThread saveThread = new PhotoSaveThread(this, loadedImage);
        saveThread.start();
    }

    @Override
    public void b(String s, View view) {
    }
}
