/*
 * Update-now button of the old-style dialog. For a forced update it first shows a waiting dialog,
 * then starts the download, closes shareDialog and clears updateChecking.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.WaitingDialog;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    final VersionUpdateTask owner;

    UpdateDialogClickListener(VersionUpdateTask versionUpdateTask) {
        this.owner = versionUpdateTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (App.imageServerConfig.isForceUpdate()) {
            // Nothing in this listener dismisses the waiting dialog it opens.
            WaitingDialog.showLoading(this.owner.owner).show();
        }
        owner.owner.downloadUpdate();
        owner.owner.shareDialog.dismiss();
        owner.owner.updateChecking = false;
    }

}
