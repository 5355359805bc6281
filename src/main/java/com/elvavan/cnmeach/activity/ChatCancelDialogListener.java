/*
 * Click handler that closes the CustomDialog it was built with. The ChatMain reference is stored
 * alongside, but a click only acts on the dialog.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ChatCancelDialogListener implements View.OnClickListener {
    final ChatMain chatMain;
    final CustomDialog dialog;

    ChatCancelDialogListener(final ChatMain chatMain, final CustomDialog customDialog) {
        this.chatMain = chatMain;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
