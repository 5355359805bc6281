/*
 * Applies a newly chosen sort index to the members screen and reloads from the first page.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;

class MemberFilterCallback implements IndexListener {

	final OrganizationMembersActivity activity;
	
	MemberFilterCallback(OrganizationMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexChanged(int index) {
		// Index 4 is skipped; any other becomes sortType, resets paging to 0..20 and reloads with
		// true.
		if(4!=index) {
			activity.sortType = index;
			activity.startIndex = 0;
			activity.endIndex = activity.startIndex + 20;
			activity.loadingMore = false;
			activity.skipSort = true;
			activity.loadMembers(true);
		}
	}

}
