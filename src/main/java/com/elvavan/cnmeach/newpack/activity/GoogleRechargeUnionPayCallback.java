/*
 * On signal, calls com.unionpay.a_2.a with NewRechargeGoogleActivity as its only argument and does
 * nothing else.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class GoogleRechargeUnionPayCallback implements SignalListener {
    GoogleRechargeUnionPayCallback(NewRechargeGoogleActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        com.unionpay.a_2.a(this.activity);
    }

    final NewRechargeGoogleActivity activity;
}
