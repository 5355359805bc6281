/*
 * Left arrow on the organization honors screen: it scrolls the medal pager one page back and does
 * nothing on the first page (index 0).
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class LeftClickListener implements View.OnClickListener {

	final OrganizationHonorsActivity activity;
	
	LeftClickListener(OrganizationHonorsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedIndex != 0) {
			activity.medalPageView.scrollToPage(activity.selectedIndex - 1);
		}
	}

}
