/*
 * Click listener whose only action is to dismiss the util CustomDialog passed to its constructor,
 * closing that dialog from whichever view it is set on.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogCancelClickListener2 implements View.OnClickListener {
    final ChatMain chatMain;
    final CustomDialog dialog;

    DialogCancelClickListener2(ChatMain chatMain, CustomDialog dialog) {
        this.chatMain = chatMain;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
