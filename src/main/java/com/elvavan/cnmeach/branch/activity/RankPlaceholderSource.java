/*
 * Task callback that pads the activity's rank list with placeholder profiles: run builds the
 * padding list, and complete appends it, refreshes the adapter if one exists and schedules the
 * next rank refresh.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.context.TaskCallback;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserProfile;

import java.util.ArrayList;
import java.util.List;

class RankPlaceholderSource implements TaskCallback {
	final CarRankActivity activity;

	RankPlaceholderSource(CarRankActivity activity) {
		this.activity = activity;
	}

	// Fills the rank list up to 100 entries with empty placeholder items.
	@Override
    public Object run(Object input) {
		// With 97 items this is 3 placeholders; at 100 or more it is zero or negative, and the
		// loop returns an empty list.
		int i = 100 - activity.rankItems.size();
		ArrayList placeholders = new ArrayList();
		for (int j = 0;; j++) {
			if (j >= i) {
				return placeholders;
			}
			placeholders.add(new UserProfile(activity.getString(R.string.string_null_index_f1_car), true));
		}
	}

	@Override
    public Object complete(Object result) {
		List items = (List) result;
		if (items != null) {
			activity.rankItems.addAll(items);
			if (activity.rankAdapter != null) {
				activity.rankAdapter.notifyDataSetChanged();
			}
			activity.scheduleRankRefresh();
		}
		return null;
	}

	@Override
    public Object prepare() {
		return null;
	}
}
