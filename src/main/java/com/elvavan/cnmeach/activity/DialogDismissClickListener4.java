/*
 * Closes the CustomDialog given at construction whenever the view it is attached to is clicked;
 * nothing else happens on the click.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogDismissClickListener4 implements View.OnClickListener {
    final CustomDialog customDialog;
    final NewFriendInfo activity;

    DialogDismissClickListener4(NewFriendInfo activity, CustomDialog customDialog) {
        this.activity = activity;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        customDialog.dismiss();
    }
}
