/*
 * Handles the deny button of the PromptDialog location prompt. It dismisses the dialog and resets
 * both location-dialog flags before anything is sent to cleanHandler.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.dialog.PromptDialog;

/**
 * PromptDialog version of the deny button; message 0 goes out only while location is pending.
 */
class GpsNewStyleCancelListener implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    final PromptDialog promptDialog;
    final NewPersonInfo activity;

    GpsNewStyleCancelListener(NewPersonInfo activity, PromptDialog promptDialog) {
        this.activity = activity;
        this.promptDialog = promptDialog;
    }

    @Override
    public void onSignal() {
        promptDialog.dismiss();
        // Cleared here, where the agree button sets it. The loading dialog stays as it is, because
        // hideLoading is not called.
        App.locationSettingsOpened = false;
        activity.locationDialogShowing = false;
        if (App.locationPending) {
            activity.cleanHandler.sendEmptyMessage(0);
        }
    }
}
