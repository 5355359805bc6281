/*
 * Dialog button handler in NewPersonInfo that closes the loading dialog, clears the activity's
 * location-dialog flag and loading state, and then opens the system location source settings
 * screen.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.elvavan.cnmeach.App;

class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
    final NewPersonInfo activity;

    LocationSettingsDialogListener(NewPersonInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadingDialog.dismiss();
        // PersonInfoHandler reads this global flag: with it set, message 2 shows the GPS dialog
        // and never shows the clean-cache dialog.
        App.locationSettingsOpened = true;
        activity.locationDialogShowing = false;
        activity.hideLoading();
        // Any exception from starting the settings screen is printed and swallowed, so the click
        // does not crash the activity.
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityWithAnim(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
