/*
 * On click, moves MedalActivity's paged view one page back, and does nothing when pageIndex is
 * already 0.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class MedalPrevClickListener implements View.OnClickListener {
	final MedalActivity activity;

	MedalPrevClickListener(final MedalActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		if (activity.pageIndex != 0) {
			activity.pagedView.setPage(activity.pageIndex - 1);
		}
	}
}
