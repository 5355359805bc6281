/*
 * Ends the loading state on every broadcast it receives. When a privacy status change succeeded,
 * it flips the enabled flag of App.requestQueue and updates the host's switch.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.NotifyActions;

class VoiceBroadcastReceiver extends BroadcastReceiver {

	final VoiceBroadCastSettingActivity activity;

	VoiceBroadcastReceiver(VoiceBroadCastSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context arg0, Intent intent) {
		activity.hideLoading();
		// Other actions only hide loading.
		if (intent.getAction().equals(NotifyActions.setPrivacyStatusSuccess)) {
			if (App.requestQueue.isEnabled()) {
				App.requestQueue.setEnabled(false);
			} else {
				App.requestQueue.setEnabled(true);
			}
			activity.updateSwitch();
		}
	}
}
