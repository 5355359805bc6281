/*
 * Click handler that dismisses the CustomDialog given at construction. The ChatMain reference is
 * stored, but a click only dismisses the dialog.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ChatOkDialogListener implements View.OnClickListener {
    final ChatMain chatMain;
    final CustomDialog dialog;

    ChatOkDialogListener(final ChatMain chatMain, final CustomDialog customDialog) {
        this.chatMain = chatMain;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
