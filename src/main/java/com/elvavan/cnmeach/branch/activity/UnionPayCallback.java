/*
 * Signal listener that, when signalled, calls com.unionpay.a_2.a with the charge confirm activity.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class UnionPayCallback implements SignalListener {
	final ChargeComfirmActivity activity;

	UnionPayCallback(ChargeComfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSignal() {
		com.unionpay.a_2.a(activity);
	}
}
