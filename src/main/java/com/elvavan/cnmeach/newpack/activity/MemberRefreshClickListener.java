/*
 * On click, flags a load-more and requests the next page of members with false.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class MemberRefreshClickListener implements View.OnClickListener {

	final OrganizationMembersActivity activity;
	
	MemberRefreshClickListener(OrganizationMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set before loadMembers so that call sees the load-more state.
		activity.loadingMore = true;
		activity.loadMembers(false);
	}

}
