/*
 * Closes the notice activity by calling finish on it when the attached view is clicked.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class NoticeMsgBackClickListener implements View.OnClickListener {
	final NoticeMsgActivity activity;

	NoticeMsgBackClickListener(NoticeMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
