/*
 * Closes the gift category screen when any of three back-style views is clicked; clicks from any
 * other view id reach the default case and do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class BackClickListener implements View.OnClickListener {
	final GiftCategoryActivity activity;
	
	BackClickListener(GiftCategoryActivity giftActivity) {
		activity=giftActivity;
	}
	
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch(viewId) {
		case R.id.view_back:
		case R.id.button_left:
		case R.id.img_button_left:
			activity.finish();
			break;
		default:
			break;
		}
	}
}
