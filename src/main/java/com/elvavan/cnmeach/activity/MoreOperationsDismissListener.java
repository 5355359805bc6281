/*
 * Closes the CustomDialog it was built with on any item click and does nothing else, whichever
 * index was chosen.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class MoreOperationsDismissListener implements DialogInterface.OnClickListener {
    final NewFriendInfo activity;
    final CustomDialog dialog;

    MoreOperationsDismissListener(NewFriendInfo activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog passed to the constructor is dismissed, not the DialogInterface given to the
        // callback.
        dialog.dismiss();
    }
}
