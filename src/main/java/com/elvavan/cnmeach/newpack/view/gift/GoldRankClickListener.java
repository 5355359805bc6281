package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

/**
 * Switches GiftListPopWindow from its main panel to the guest gift rank view. It hides the parent
 * panel and the gold area, shows the rank list and retitles the popup. Nothing in this class
 * switches back.
 */
class GoldRankClickListener implements View.OnClickListener {

	final GiftListPopWindow popup;

	GoldRankClickListener(GiftListPopWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.parentView.setVisibility(View.GONE);
		popup.rankList.setVisibility(View.VISIBLE);
		popup.titleText.setText(App.appContext.getString(R.string.string_guest_send_gift_rank));

		popup.findViewById(R.id.gold_layout).setVisibility(View.GONE);

	}
}
