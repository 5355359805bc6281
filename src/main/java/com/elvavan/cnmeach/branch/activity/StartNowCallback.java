package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * "Start now" after a gift failed with code 844: opens the props mall (not as its first page),
 * as the other gift screens do for that code.
 */
class StartNowCallback implements SignalListener {
	final SendGiftChooiceUserActivity activity;

	StartNowCallback(SendGiftChooiceUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSignal() {
		Intent it = new Intent();
		it.setClass(activity, PropsMallMainActivity.class);
		it.putExtra("first", false);
		activity.startActivityWithAnim(it);
	}
}
