package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.view.TabItemView;

/**
 * A bottom tab click: the tab's tag holds its index. switchTab does not move the highlight, so
 * the tabs are reselected here.
 */
class TagClickListener implements View.OnClickListener {
	final MainActivity activity;

	TagClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = ((Integer) v.getTag()).intValue();
		for (int k = 0; k < this.activity.tabViews.size(); k++) {
			((TabItemView) this.activity.tabViews.get(k)).setTabSelected(k == index);
		}
		this.activity.switchTab(index);
	}
}
