package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Cancel button of the search page's "missing profile data" notice: only closes it.
 */
class ConfirmCancelListener implements DialogInterface.OnClickListener {
    final SearchUserActivity activity;
    final CustomDialog dialog;

    ConfirmCancelListener(SearchUserActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.dismiss();
    }
}
