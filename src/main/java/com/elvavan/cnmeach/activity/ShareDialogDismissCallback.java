/*
 * Dialog button listener that closes the activity's open dialogs through dismissDialogs, whichever
 * button was pressed.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

class ShareDialogDismissCallback implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ShareDialogDismissCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.dismissDialogs();
    }

}
