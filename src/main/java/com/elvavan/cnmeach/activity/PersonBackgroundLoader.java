/*
 * Fills NewPersonInfo's backgroundView from callbacks of com.f.a.b.f.a_2. The overload given a
 * Bitmap wraps it with BitmapDrawableUtil.toDrawable and shows it. The overload given a
 * com.f.a.b.a.b_2 decodes the bundled baishi_bg_press resource and shows that instead. The
 * two-argument a and b callbacks do nothing.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elvavan.cnmeach.util.BitmapDrawableUtil;
import com.elvavan.duimianduixiang.R;

class PersonBackgroundLoader implements com.f.a.b.f.a_2 {
    final NewPersonInfo activity;

    PersonBackgroundLoader(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s, View view) {
    }

    @Override
    public void a(String imageUri, View view, com.f.a.b.a.b_2 failReason) {
        Drawable drawable = BitmapDrawableUtil.toDrawable(BitmapFactory.decodeResource(activity.getResources(), R.drawable.baishi_bg_press));
        activity.backgroundView.setImageDrawable(drawable);
    }

    @Override
    public void a(String s, View view, Bitmap loadedImage) {
        Drawable drawable = BitmapDrawableUtil.toDrawable(loadedImage);
        activity.backgroundView.setImageDrawable(drawable);
    }

    @Override
    public void b(String s, View view) {
    }
}
