package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

/**
 * Opens the user picker so a user can be chosen for the message.
 */
class PlazaSendSelectUserCallback implements com.elvavan.cnmeach.newpack.callback.SignalListener {

	final PlazaSendActivity activity;

	PlazaSendSelectUserCallback(PlazaSendActivity a) {
		this.activity = a;
	}

	@Override
	public void onSignal() {
		Intent intent = new Intent(activity, PlazaSelectUserActivity.class);
		intent.putExtra("isfromMagic", true);
		// Request code 1 matches the one the item click listener uses when it opens the same
		// picker.
		activity.openForResult(intent, 1);
		activity.keyboardShown = false;
	}
}
