/*
 * Signal listener that, when signalled, calls com.unionpay.a_2.a with the Google confirm activity.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class UnionPayGoogleCallback implements SignalListener {
	final ChargeGoogleConfirmActivity activity;

	UnionPayGoogleCallback(ChargeGoogleConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSignal() {
		com.unionpay.a_2.a(activity);
	}
}
