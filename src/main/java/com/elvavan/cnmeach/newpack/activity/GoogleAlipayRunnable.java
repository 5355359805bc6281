/*
 * Runs the Alipay SDK PayTask for one order string on the calling thread and posts the raw result
 * to NewRechargeGoogleActivity's timeoutHandler as message what 1, with the string in obj.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class GoogleAlipayRunnable implements Runnable {
    GoogleAlipayRunnable(NewRechargeGoogleActivity activity, String orderInfo) {
        super();
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        String result = new PayTask(this.activity).pay(this.orderInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.activity.timeoutHandler.sendMessage(msg);
    }

    final NewRechargeGoogleActivity activity;
    final String orderInfo;
}
