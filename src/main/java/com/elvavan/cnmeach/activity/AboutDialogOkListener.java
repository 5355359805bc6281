package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class AboutDialogOkListener implements DialogInterface.OnClickListener {
    final AboutActivity activity;
    final CustomDialog callback;

    AboutDialogOkListener(AboutActivity activity, CustomDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The OK button only forwards to callback.confirm and does not dismiss the dialog itself.
        callback.confirm();
    }
}
