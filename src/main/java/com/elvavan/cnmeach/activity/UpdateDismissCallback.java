/*
 * Update button of the new-style optional dialog: starts the download, closes confirmDialog and
 * clears updateChecking, showing no waiting dialog.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class UpdateDismissCallback implements SignalListener {
    final VersionUpdateTask owner;

    UpdateDismissCallback(VersionUpdateTask versionUpdateTask) {
        this.owner = versionUpdateTask;
    }

    @Override
    public void onSignal() {
        owner.owner.downloadUpdate();
        owner.owner.confirmDialog.dismiss();
        owner.owner.updateChecking = false;
    }

}
