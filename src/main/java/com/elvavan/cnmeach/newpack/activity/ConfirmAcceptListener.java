package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Confirm button of the search page's "missing profile data" notice (old dialog style): closes
 * the notice and opens the page where the missing item (messageId) is filled in.
 */
class ConfirmAcceptListener implements DialogInterface.OnClickListener {
    final SearchUserActivity activity;
    final int messageId;
    final CustomDialog dialog;

    ConfirmAcceptListener(SearchUserActivity activity, int messageId, CustomDialog dialog) {
        this.activity = activity;
        this.messageId = messageId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.dismiss();
        activity.openProfileEditor(messageId);
    }
}
