/*
 * Skip button of the old-style update dialog. It closes shareDialog and clears updateChecking. It
 * then sends message 0 to messageHandler if App.dialogShowing is set, or exits to login if it is
 * not.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;

class NotUpdateDialogClickListener implements DialogInterface.OnClickListener {
    final VersionUpdateTask owner;

    NotUpdateDialogClickListener(VersionUpdateTask versionUpdateTask) {
        this.owner = versionUpdateTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.owner.shareDialog.dismiss();
        owner.owner.updateChecking = false;
        if (App.dialogShowing) {
            owner.owner.messageHandler.sendEmptyMessage(0);
        }
        if (!App.dialogShowing)
            owner.owner.exitToLogin();
    }

}
