/*
 * Agree button of the prompt-style location dialog. It dismisses the prompt, records that location
 * settings were opened, clears the dialog-showing flag and hides loading. It then tries to open
 * the system location settings screen.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.provider.Settings;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.dialog.PromptDialog;

class GpsNewStyleAgreeListener implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    final PromptDialog promptDialog;
    final NewPersonInfo activity;

    GpsNewStyleAgreeListener(NewPersonInfo activity, PromptDialog promptDialog) {
        this.activity = activity;
        this.promptDialog = promptDialog;
    }

    @Override
    public void onSignal() {
        promptDialog.dismiss();
        // The flag is set before the start attempt, so it stays true even if the settings screen
        // fails to open.
        App.locationSettingsOpened = true;
        activity.locationDialogShowing = false;
        activity.hideLoading();
        // The start can throw, for example when no activity handles the intent; the exception is
        // only printed, so the click still completes.
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityWithAnim(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
