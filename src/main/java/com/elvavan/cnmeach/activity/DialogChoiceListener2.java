package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

/**
 * Closes the dialog that was clicked, then forwards the chosen item index to handleWeiboAction, so
 * the handler runs after the dialog has gone.
 */
class DialogChoiceListener2 implements DialogInterface.OnClickListener {
    final PersonalInfo activity;

    DialogChoiceListener2( PersonalInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.handleWeiboAction(which);
    }
}
