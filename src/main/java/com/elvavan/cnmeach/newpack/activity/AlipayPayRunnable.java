/*
 * Runs the Alipay SDK PayTask for one order string and hands the raw result back to
 * NewRechageActivity as message what 1 on resultHandler, so the blocking pay call can stay off the
 * UI thread.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    AlipayPayRunnable(NewRechageActivity activity, String orderInfo) {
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
        this.activity.resultHandler.sendMessage(msg);
    }

    final NewRechageActivity activity;
    final String orderInfo;
}
