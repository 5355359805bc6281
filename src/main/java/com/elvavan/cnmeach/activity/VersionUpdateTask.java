package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

/**
 * Builds and shows the new-version dialog. It creates and shows dialogs, so it has to run on the
 * UI thread.
 */
class VersionUpdateTask implements Runnable {
    final BaseActivity owner;

    VersionUpdateTask(BaseActivity activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        // The old style fills updateDialog and the new style fills noticeDialog. Each listener
        // dismisses only its own field, so keep each dialog paired with its listeners.
        if (!App.useNewDialog) {
            owner.updateDialog = new com.elvavan.cnmeach.util.CustomDialog(owner, true, false,
                    owner.getString(R.string.string_new_version_now) + App.imageServerConfig.getVersion(), App.imageServerConfig.getDescription(), null);
            owner.updateDialog.setPositiveText(owner.getString(R.string.string_update_now));
            owner.updateDialog.setPositiveListener(new UpdateDialogClickListener(this));
            // a forced update offers no way to skip it
            if (!App.imageServerConfig.isForceUpdate()) {
                owner.updateDialog.setNegativeListener(new NotUpdateDialogClickListener(this));
                owner.updateDialog.setNegativeText(owner.getString(R.string.string_not_update));
            }
            if ((App.imageServerConfig.isForceUpdate())) {
                // Blocking cancel also stops the back key from closing a forced dialog.
                owner.updateDialog.setCancelable(false);
            }
            owner.updateDialog.show();
        } else {
            // A forced update gets one button and no cancel. Otherwise there are two buttons, and
            // only the skip side can end in exitToLogin.
            if (App.imageServerConfig.isForceUpdate()) {
                owner.noticeDialog = CustomDialog.newOneButtonDialog(owner, false);
                owner.noticeDialog.setSingleButtonText(owner.getString(R.string.string_update_now));
                if ((App.imageServerConfig.isForceUpdate())) {
                    owner.noticeDialog.setCancelable(false);
                }
                owner.noticeDialog.setSingleButtonListener(new UpdateNowCallback(this));
            } else {
                owner.noticeDialog = CustomDialog.newDialog(owner, false);
                owner.noticeDialog.setPositiveText(owner.getString(R.string.string_update_now));
                owner.noticeDialog.setPositiveListener(new UpdateDismissCallback(this));
                owner.noticeDialog.setNegativeListener(new SkipUpdateCallback(this));
                owner.noticeDialog.setNegativeText(owner.getString(R.string.string_not_update));
            }
            // The title is the version appended to the prefix string and the message is the server
            // description. Both are set on either branch before onSignal is called.
            owner.noticeDialog.setTitle(owner.getString(R.string.string_new_version_now) + App.imageServerConfig.getVersion());
            owner.noticeDialog.setMessage(App.imageServerConfig.getDescription());
            owner.noticeDialog.onSignal();
        }
    }
}
