/*
 * On click, records the banner as not shown through setBannerShown(false) and hides bannerLayout
 * with GONE, so it takes no layout space.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class HideBannerClickListener implements View.OnClickListener {
	final ChatMain chatMain;

	HideBannerClickListener(ChatMain chatMain) {
		this.chatMain = chatMain;
	}

	@Override
	public void onClick(View v) {
		chatMain.setBannerShown(false);
		chatMain.bannerLayout.setVisibility(View.GONE);
	}

}
