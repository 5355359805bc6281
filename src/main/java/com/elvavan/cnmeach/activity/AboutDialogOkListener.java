/*
 * Dialog button handler that closes the CustomDialog passed in at construction, whatever button
 * index the click reports.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class AboutDialogOkListener implements DialogInterface.OnClickListener {
    final AboutActivity activity;
    /**
     * The dialog this listener closes; the same instance must be the one showing the button.
     */
    final CustomDialog callback;

    AboutDialogOkListener(AboutActivity activity, CustomDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The OK button closes the dialog through callback.dismiss.
        callback.dismiss();
    }
}
