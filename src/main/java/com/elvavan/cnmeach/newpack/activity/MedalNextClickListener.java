/*
 * On click, moves MedalActivity's paged view one page forward, and does nothing when pageIndex is
 * already the last index of levels.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class MedalNextClickListener implements View.OnClickListener {
	final MedalActivity activity;

	MedalNextClickListener(final MedalActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		if (activity.pageIndex != activity.levels.size() - 1) {
			activity.pagedView.setPage(activity.pageIndex + 1);
		}
	}
}
