package com.elvavan.cnmeach.branch.activity;

import android.view.View;

/**
 * The award popup's get-reward button: the take request goes out through delayedLoginCheck.
 */
class ResetClickListener implements View.OnClickListener {
	final MainActivity activity;

	ResetClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.delayedLoginCheck();
	}
}
