package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * "Start now" after a gift failed with code 844: opens the props mall, where the missing item is
 * bought.
 */
class PlazaDismissTaskClick implements SignalListener {
	final AllMallMainActivity activity;

	PlazaDismissTaskClick(AllMallMainActivity activity) {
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
