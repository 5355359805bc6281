/*
 * Fills the discover page from the session cache. It hides the loading view, appends the cached
 * banners and faxian items to the existing lists, then builds the top ads and refreshes the faxian
 * list.
 */
package com.elvavan.cnmeach.branch.plaza;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ChatBarDataLoader implements Runnable {

	ChatBarDataLoader(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public void run() {
		fragment.activity.hideLoading();
		fragment.topItems.addAll(App.sessionStore.readBannerCache());
		fragment.faxianItems.addAll(App.sessionStore.readAllFaxianCache());
		// With no cached faxian items it only shows a toast, and the top ads are not set up even
		// if banners were loaded.
		if (fragment.faxianItems == null || fragment.faxianItems.isEmpty()) {
			ToastUtil.getInstance().showCenterToast(fragment.activity.getString(R.string.string_cache_no_data));
			return;

		}

		fragment.setupTopAds();
		fragment.faxianAdapter.notifyDataSetChanged();
	}

}
