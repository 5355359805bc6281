/*
 * Click listener for a CustomDialog button that only dismisses that dialog; the NewFriendInfo
 * screen and the clicked view are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DismissClickListener2 implements View.OnClickListener {
    final NewFriendInfo activity;
    final CustomDialog dialog;

    DismissClickListener2(NewFriendInfo activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
