/*
 * Button click handler that only dismisses the dialog it was built with; the stored screen
 * reference is not used by the click.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class PhotoDialogDismissListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;
    final CustomDialog dialog;

    PhotoDialogDismissListener(NewFriendInfo friendInfo, CustomDialog dialog) {
        this.friendInfo = friendInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
