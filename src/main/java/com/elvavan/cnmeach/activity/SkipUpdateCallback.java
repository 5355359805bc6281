package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class SkipUpdateCallback implements SignalListener {
    final VersionUpdateTask owner;

    SkipUpdateCallback(VersionUpdateTask versionUpdateTask) {
        this.owner = versionUpdateTask;
    }

    /**
     * Skip button of the non-forced new-style dialog. Like NotUpdateDialogClickListener, it skips
     * the download (downloadUpdate), then sends either message 0 or exitToLogin.
     */
    @Override
    public void onSignal() {
        owner.owner.confirmDialog.dismiss();
        owner.owner.updateChecking = false;
        if (App.dialogShowing) {
            owner.owner.messageHandler.sendEmptyMessage(0);
        }
        if (!App.dialogShowing)
            owner.owner.exitToLogin();
    }

}
