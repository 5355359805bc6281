/*
 * When the network and login checks pass, shows loading, disables ungraduateMoreButton while the
 * request is pending, and asks the activity for the ungraduate list.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;

class MyApprenticesRefreshClickListener implements View.OnClickListener {

	final MyApprenticesActivity activity;

	MyApprenticesRefreshClickListener(final MyApprenticesActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		if (App.checkNetAndLogin()) {
			activity.showLoading();
			activity.ungraduateMoreButton.setEnabled(false);
			activity.requestUngraduateList();
		}
	}

}
