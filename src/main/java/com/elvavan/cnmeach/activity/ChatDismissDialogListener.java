/*
 * Click handler that dismisses the CustomDialog passed in at construction and ignores the clicked
 * view. It acts the same as the cancel and OK dialog listeners.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ChatDismissDialogListener implements View.OnClickListener {
    final ChatMain chatMain;
    final CustomDialog dialog;

    ChatDismissDialogListener(final ChatMain chatMain, final CustomDialog customDialog) {
        this.chatMain = chatMain;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
