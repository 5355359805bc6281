/*
 * Confirms the silent-period dialog. It fills in missing start and end times, copies them to
 * SettingSilentPeriod's static defaults and sets them on App.requestQueue. It then saves
 * requestQueue through UserPrefs and dismisses the dialog.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.CustomDialog;

import net.dalrira.UserPrefs;

class SettingSilentPeriodConfirmListener implements DialogInterface.OnClickListener {

	private final SettingSilentPeriod period;
	private final CustomDialog callback;

	SettingSilentPeriodConfirmListener(
			SettingSilentPeriod settingSilentPeriod, CustomDialog customDialog) {
		this.period = settingSilentPeriod;
		callback = customDialog;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Fall back to the middle option when nothing was picked
		if (period.startTimeText == null || period.endTimeText == null) {
			// Example: with 24 hour options both times become index 12. If either value is null,
			// both are reset.
			period.startTimeText = period.hourOptions[period.hourOptions.length / 2];
			period.endTimeText = period.hourOptions[period.hourOptions.length / 2];
		} else {
			// Only when both are empty strings are they replaced; one empty and one set are kept
			// as they are.
			if (period.startTimeText.equals("") && period.endTimeText.equals("")) {
				period.startTimeText = period.hourOptions[period.hourOptions.length / 2];
				period.endTimeText = period.hourOptions[period.hourOptions.length / 2];
			}
		}

		SettingSilentPeriod.defaultStartTime = period.startTimeText;
		SettingSilentPeriod.defaultEndTime = period.endTimeText;

		App.requestQueue.setStartTime(SettingSilentPeriod.defaultStartTime);
		App.requestQueue.setEndTime(SettingSilentPeriod.defaultEndTime);
		UserPrefs.save(App.requestQueue);
		callback.dismiss();
	}
}
