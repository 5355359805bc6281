package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity;

/**
 * The award popup's open-VIP link: closes the popup and opens the props mall.
 */
class PropsMallClickListener implements View.OnClickListener {
	final MainActivity activity;

	PropsMallClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.awardPopup.dismiss();
		Intent intent = new Intent(this.activity, PropsMallMainActivity.class);
		intent.putExtra("first", false);
		this.activity.startActivityWithAnim(intent);
	}
}
