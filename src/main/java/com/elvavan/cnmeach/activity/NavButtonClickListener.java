package com.elvavan.cnmeach.activity;

import android.view.View;

/**
 * The back button of the gifts title bar.
 */
class NavButtonClickListener implements View.OnClickListener {
	final RecieveGiftsAcivity activity;

	NavButtonClickListener(RecieveGiftsAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
