/*
 * Cancel in the location dialog: dismisses the loading dialog and clears the settings-opened and
 * dialog-showing flags. It sends an empty message 0 to cleanHandler only when App.locationPending
 * is set.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;

class GpsCancelListener implements DialogInterface.OnClickListener {
    final NewPersonInfo activity;

    GpsCancelListener(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadingDialog.dismiss();
        App.locationSettingsOpened = false;
        activity.locationDialogShowing = false;
        if (App.locationPending) {
            activity.cleanHandler.sendEmptyMessage(0);
        }
    }
}
