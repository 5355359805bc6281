package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class HonorsNextClickListener implements View.OnClickListener {

	final OrganizationHonorsActivity activity;
	
	HonorsNextClickListener(OrganizationHonorsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Steps forward one page. On the last page the click does nothing.
		if (activity.selectedIndex != activity.medalLevels.size() - 1) {
			activity.medalPageView.scrollToPage(activity.selectedIndex + 1);
		}
	}

}
