/*
 * Long-click listener that posts the activity's plazaFillRunnable to uiHandler and returns true,
 * so the long click counts as consumed.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;

class MainLongClickListener implements View.OnLongClickListener {
	final MainActivity activity;

	MainLongClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		this.activity.uiHandler.post(this.activity.plazaFillRunnable);
		return true;
	}
}
