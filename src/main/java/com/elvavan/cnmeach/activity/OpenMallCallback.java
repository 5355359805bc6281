/*
 * Signal callback that opens the props mall screen from the gift-receiving activity, sets its
 * "first" extra to false and starts it with the activity's transition animation.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class OpenMallCallback implements SignalListener {
	final RecieveGiftsAcivity activity;

	OpenMallCallback(RecieveGiftsAcivity activity) {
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
