package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.elvavan.cnmeach.App;

/**
 * "Agree" in the legacy location dialog: opens the system location settings, as the new-style
 * dialog's GpsNewStyleAgreeListener does.
 */
class GpsAgreeListener implements DialogInterface.OnClickListener {
	final NewPersonInfo activity;

	GpsAgreeListener(NewPersonInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		App.locationSettingsOpened = true;
		activity.locationDialogShowing = false;
		activity.hideLoading();
		try {
			activity.startActivityWithAnim(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
