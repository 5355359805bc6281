/*
 * Closes the dialog passed in at construction whenever its button is tapped; nothing else changes.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Dismisses the dialog when the button is tapped.
 */
class DismissDialogClickListener2 implements View.OnClickListener {
    /**
     * The dialog that each tap dismisses, fixed when the listener is built.
     */
    final CustomDialog dialog;
    final ChatBarActivity activity;

    DismissDialogClickListener2(ChatBarActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
