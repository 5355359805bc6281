/*
 * When the network and login checks pass, shows loading, disables graduateMoreButton while the
 * request is pending, and asks the activity for the graduate list.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;

class MyApprenticesSyncClickListener implements View.OnClickListener {

	final MyApprenticesActivity activity;

	MyApprenticesSyncClickListener(final MyApprenticesActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		if (App.checkNetAndLogin()) {
			activity.showLoading();
			activity.graduateMoreButton.setEnabled(false);
			activity.requestGraduateList();
		}
	}

}
