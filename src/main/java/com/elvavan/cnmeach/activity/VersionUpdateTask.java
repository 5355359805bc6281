/*
 * Builds and shows the new-version dialog on the held activity. App.useNewDialog picks the old or
 * new dialog style, and imageServerConfig.isForceUpdate picks a forced or optional update. Both
 * styles title the dialog with the new-version text plus the server version and use the server
 * description as the message. The button listeners take this task and reach the activity through
 * owner.owner, where they start the download or skip it. Each run replaces whatever dialog was
 * stored in the field it fills.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

class VersionUpdateTask implements Runnable {
    final BaseActivity owner;

    VersionUpdateTask(BaseActivity activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        // The old style fills shareDialog and the new style fills confirmDialog. Each listener
        // dismisses only its own field, so keep each dialog paired with its listeners.
        if (!App.useNewDialog) {
            owner.shareDialog = new com.elvavan.cnmeach.util.CustomDialog(owner, true, false,
                    owner.getString(R.string.string_new_version_now) + App.imageServerConfig.getVersion(), App.imageServerConfig.getDescription(), null);
            owner.shareDialog.setPositiveText(owner.getString(R.string.string_update_now));
            owner.shareDialog.setPositiveListener(new UpdateDialogClickListener(this));
            // a forced update offers no way to skip it
            if (!App.imageServerConfig.isForceUpdate()) {
                owner.shareDialog.setNegativeListener(new NotUpdateDialogClickListener(this));
                owner.shareDialog.setNegativeText(owner.getString(R.string.string_not_update));
            }
            // A forced update cannot be cancelled with back, which leaves update now as the only
            // way out.
            if ((App.imageServerConfig.isForceUpdate())) {
                owner.shareDialog.setCancelable(false);
            }
            owner.shareDialog.show();
        } else {
            // The forced case gets one button wired to UpdateNowCallback. The inner isForceUpdate
            // check repeats this one, so setCancelable(false) runs unless the config changes
            // between the calls.
            if (App.imageServerConfig.isForceUpdate()) {
                owner.confirmDialog = CustomDialog.newOneButtonDialog(owner, false);
                owner.confirmDialog.setSingleButtonText(owner.getString(R.string.string_update_now));
                if ((App.imageServerConfig.isForceUpdate())) {
                    owner.confirmDialog.setCancelable(false);
                }
                owner.confirmDialog.setSingleButtonListener(new UpdateNowCallback(this));
            } else {
                // An optional update gets update and skip buttons, routed to UpdateDismissCallback
                // and SkipUpdateCallback.
                owner.confirmDialog = CustomDialog.newDialog(owner, false);
                owner.confirmDialog.setPositiveText(owner.getString(R.string.string_update_now));
                owner.confirmDialog.setPositiveListener(new UpdateDismissCallback(this));
                owner.confirmDialog.setNegativeListener(new SkipUpdateCallback(this));
                owner.confirmDialog.setNegativeText(owner.getString(R.string.string_not_update));
            }
            // Title and message are set after either branch, so both new-style variants share them
            // before onSignal is called.
            owner.confirmDialog.setTitle(owner.getString(R.string.string_new_version_now) + App.imageServerConfig.getVersion());
            owner.confirmDialog.setMessage(App.imageServerConfig.getDescription());
            owner.confirmDialog.onSignal();
        }
    }
}
