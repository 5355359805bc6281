package com.elvavan.cnmeach.activity;

import android.view.View;

/**
 * Closes the personal info screen on any click.
 */
class FinishClickListener implements View.OnClickListener{
	final EditPersonalInfoActivity activity;

	FinishClickListener(EditPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
