package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elvavan.cnmeach.util.BitmapDrawableUtil;
import com.elvavan.duimianduixiang.R;

/**
 * Sets thumbPhoto9 from the image callbacks; the other two overrides are left empty.
 */
class FriendBackgroundLoader implements com.f.a.b.f.a_2 {
    final NewFriendInfo activity;

    FriendBackgroundLoader(NewFriendInfo activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s, View view) {
    }

    @Override
    public void a(String s, View view, com.f.a.b.a.b_2 failReason) {
        Drawable drawable = BitmapDrawableUtil.toDrawable(BitmapFactory.decodeResource(activity.getResources(), R.drawable.baishi_bg_press));
        activity.thumbPhoto9.setImageDrawable(drawable);
    }

    @Override
    public void a(String s, View view, Bitmap loadedImage) {
        Drawable drawable = BitmapDrawableUtil.toDrawable(loadedImage);
        activity.thumbPhoto9.setImageDrawable(drawable);
    }

    @Override
    public void b(String s, View view) {
    }
}
