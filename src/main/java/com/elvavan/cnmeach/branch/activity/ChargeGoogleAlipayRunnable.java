package com.elvavan.cnmeach.branch.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Runs the blocking PayTask.pay call on a thread other than the main one.
 */
class ChargeGoogleAlipayRunnable implements Runnable {
	final ChargeGoogleConfirmActivity activity;
	final String orderInfo;

	ChargeGoogleAlipayRunnable(ChargeGoogleConfirmActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo);

		// what = 1 carries the raw result string back to alipayHandler, so the UI work runs on that
		// handler's thread.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.alipayHandler.sendMessage(msg);
	}
}
