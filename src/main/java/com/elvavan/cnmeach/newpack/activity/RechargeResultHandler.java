/*
 * Handles the recharge screen's Alipay messages: what 1 carries the raw Alipay result string to
 * check, what 2 shows a status-check result as a centered toast.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elvavan.cnmeach.util.ToastUtil;

import alipay.AlipayResult;
import net.dalrira.Actions;

class RechargeResultHandler extends Handler {
	final NewRechargeGoogleActivity	activity;

	RechargeResultHandler(NewRechargeGoogleActivity activity) {

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
			case 1 : {
				// 检查result_data 得到支付结果
				AlipayResult mResult = new AlipayResult((String) msg.obj);
				// The status string decides the outcome. It may be null if the result string lacks
				// it.
				String res = mResult.status;

				// Only status "9000" counts as success. Any other value, null included, falls to
				// the else branch and shows the activity's mapped message.
				if (TextUtils.equals(res, "9000")) {
					activity.resultHandler.sendEmptyMessage(2);
					// Message 2 is sent at once and message 3 after 60 * 1000 = 60000 ms.
					activity.resultHandler.sendEmptyMessageDelayed(3, 60 * 1000);

					Intent intent_xmpp = new Intent(Actions.actionRequestCheckRechargeStatus);
					// The status check is keyed by activity.orderId, so orderId must be set before
					// the payment starts.
					intent_xmpp.putExtra("order", activity.orderId);
					activity.sendBroadcast(intent_xmpp);

					activity.pendingText = "alipay";

				} else {
					String messageTip = activity.getAlipayStatusMessage(res);
					ToastUtil.getInstance().showCenterToast(messageTip);
				}
				break;
			}
			case 2 : {
				// A null msg.obj prints as "null" after the prefix.
				ToastUtil.getInstance().showCenterToast("检查结果为：" + msg.obj);
				break;
			}
		}
	}
}
