/*
 * Single button of the new-style forced-update dialog. It shows a waiting dialog when the update
 * is forced, starts the download, closes confirmDialog and clears updateChecking.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.WaitingDialog;

class UpdateNowCallback implements SignalListener {
    final VersionUpdateTask owner;

    UpdateNowCallback(VersionUpdateTask versionUpdateTask) {
        this.owner = versionUpdateTask;
    }

    @Override
    public void onSignal() {
        if (App.imageServerConfig.isForceUpdate()) {
            WaitingDialog.showLoading(this.owner.owner).show();
        }
        owner.owner.downloadUpdate();
        owner.owner.confirmDialog.dismiss();
        owner.owner.updateChecking = false;
    }

}
