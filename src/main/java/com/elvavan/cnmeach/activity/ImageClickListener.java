/*
 * Click listener bound to one image URL at construction. A click opens ImageShoweActivity with
 * that URL in the image_url extra, started from the pet activity.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

class ImageClickListener implements android.view.View.OnClickListener {

    final CutePetActivity activity;
    final String imageUrl;

    ImageClickListener(CutePetActivity cutepetactivity, String s) {
        activity = cutepetactivity;
        imageUrl = s;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("image_url", imageUrl);
        intent.setClass(activity.getBaseContext(), ImageShoweActivity.class);
        activity.startActivity(intent);
    }
}
