package com.elvavan.cnmeach.branch.activity;

import android.view.View;

/**
 * Opens the profile of the spouse whose avatar was tapped; the avatar's tag is the jid (the
 * screen skips the user's own).
 */
class WedRankClickListener implements View.OnClickListener {
	final WedRankListActivity activity;

	WedRankClickListener(WedRankListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof String) {
			activity.onGrabSuccess((String) tag);
		}
	}
}
