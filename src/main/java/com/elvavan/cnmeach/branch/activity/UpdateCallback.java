package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.view.TabItemView;

/**
 * The rank dialog's second button: shows the rank tab, with the tab highlight moved to it.
 */
class UpdateCallback implements SignalListener {
	final MainActivity activity;

	UpdateCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSignal() {
		this.activity.switchTab(3);
		for (int k = 0; k < this.activity.tabViews.size(); k++) {
			((TabItemView) this.activity.tabViews.get(k)).setTabSelected(k == 3);
		}
	}
}
