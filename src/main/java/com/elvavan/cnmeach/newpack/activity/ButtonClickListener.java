/*
 * Forwards every click on the view it is attached to into GiftCategoryActivity.showNotice,
 * whichever view fired it.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
	final GiftCategoryActivity activity;
	
	ButtonClickListener(GiftCategoryActivity giftActivity) {
		activity=giftActivity;
	}
	
	@Override
	public void onClick(View view) {
		activity.showNotice();
	}
}
