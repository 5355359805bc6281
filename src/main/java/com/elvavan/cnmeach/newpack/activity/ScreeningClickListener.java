/*
 * On click, sets the title layout's background to the pressed screening drawable and then opens
 * the notice through activity.showNotice.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class ScreeningClickListener implements View.OnClickListener {
	final GiftCategoryActivity activity;

	ScreeningClickListener(GiftCategoryActivity giftActivity) {
		activity = giftActivity;
	}

	@Override
	public void onClick(View view) {
		activity.setBackgroundResById(R.id.layout_title, R.drawable.gift_bar_screening_botton_press);
		activity.showNotice();
	}
}
