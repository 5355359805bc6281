package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.App;

/**
 * Closes the award popup; waiting chat bar recommendations are shown next, as k() does.
 */
class DismissDialogClickListener implements View.OnClickListener {
	final MainActivity activity;

	DismissDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.awardPopup.dismiss();
		if (App.recommendChatbars != null) {
			this.activity.showChatbarPopup();
		}
	}
}
