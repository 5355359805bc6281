/*
 * On click, this opens PropsMallMainActivity through the photo screen's startActivityWithAnim with
 * "first" set to false. A fresh Intent is used, so nothing from the photo screen is passed along.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity;

class PropsMallOpenListener implements OnClickListener {
    final PhotoActivity activity;

    PropsMallOpenListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, PropsMallMainActivity.class);
        intent.putExtra("first", false);
        this.activity.startActivityWithAnim(intent);
    }
}
