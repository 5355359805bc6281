package com.elvavan.cnmeach.branch.show.fragment;

import android.widget.ExpandableListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.model.ShowUser2;

/**
 * Expand listener for the online-user list. It keeps at most one other user's group open, tracked
 * in owner.selectedIndex.
 */
class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final ShowOnlineUsersFragment owner;

	GroupExpandListener(ShowOnlineUsersFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// Null entries are skipped and nothing is collapsed.
		ShowUser2 cur_uh = (ShowUser2) owner.users.get(groupPosition);
		if (cur_uh != null) {
			// the current user's own entry is never kept open
			if (cur_uh.user.equals(App.Session.getUserId())) {
				owner.expandListView.collapse(groupPosition);
			} else {
				// keep only one other group expanded at a time
				if (owner.selectedIndex != -1
						&& owner.selectedIndex != groupPosition) {
					owner.expandListView.collapse(owner.selectedIndex);
				}

				// -1 means no group is open; storing this index lets the next expand collapse this
				// one.
				owner.selectedIndex = groupPosition;
			}

		}
	}

}
