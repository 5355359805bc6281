package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

/**
 * Dismisses whichever dialog delivered the click. It uses the dialog passed to the callback, not a
 * stored reference.
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final PersonalInfo activity;

    DismissDialogListener2( PersonalInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
