/*
 * When signalled, calls com.unionpay.a_2.a with NewRechageActivity as the single argument and does
 * nothing more.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class RechargeUnionPayCallback implements SignalListener {
    RechargeUnionPayCallback(NewRechageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        com.unionpay.a_2.a(this.activity);
    }

    final NewRechageActivity activity;
}
