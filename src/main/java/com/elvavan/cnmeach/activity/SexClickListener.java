package com.elvavan.cnmeach.activity;

import android.view.View;

/**
 * The gender row of the registration profile: opens the gender picker.
 */
class SexClickListener implements View.OnClickListener {
	final EnterPersonInfoActivity activity;

	SexClickListener(EnterPersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSexDialog();
	}
}
