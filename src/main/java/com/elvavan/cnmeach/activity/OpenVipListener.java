/*
 * Opens the props mall screen when the photo screen's button is clicked, passing the "first" extra
 * as false and starting it through the owner's animated start.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity;

class OpenVipListener implements View.OnClickListener{
    final PhotoActivity activity;

    OpenVipListener(PhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, PropsMallMainActivity.class);
        intent.putExtra("first", false);
        activity.startActivityWithAnim(intent);
    }
}
