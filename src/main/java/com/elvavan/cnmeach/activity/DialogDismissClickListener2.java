/*
 * Dismisses the util CustomDialog it was built with when its view is clicked; nothing else in
 * ChatMain changes.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogDismissClickListener2 implements View.OnClickListener {
    final ChatMain chatMain;
    final CustomDialog dialog;

    DialogDismissClickListener2(ChatMain chatMain, CustomDialog dialog) {
        this.chatMain = chatMain;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
