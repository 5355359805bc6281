package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.AllMallMainActivity;

/**
 * The award popup's open-VIP layout: closes the popup and opens the mall directly, as the user
 * center's VIP row does.
 */
class PropsMallDirectClickListener implements View.OnClickListener {
	final MainActivity activity;

	PropsMallDirectClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.awardPopup.dismiss();
		Intent intent = new Intent(this.activity, AllMallMainActivity.class);
		intent.putExtra("isFromUserCenter", true);
		this.activity.startActivityWithAnim(intent);
	}
}
