/*
 * Moves the honors medal pager one page right. With 5 medal levels, index 3 scrolls to 4, while
 * index 4 stays put.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class RightClickListener implements View.OnClickListener {

	final OrganizationHonorsActivity activity;
	
	RightClickListener(OrganizationHonorsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedIndex != activity.medalLevels.size() - 1) {
			activity.medalPageView.scrollToPage(activity.selectedIndex + 1);
		}
	}

}
