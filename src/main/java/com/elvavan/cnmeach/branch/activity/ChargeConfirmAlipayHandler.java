/*
 * Handles Alipay outcome messages for the charge confirm activity on this handler's thread. What 1
 * expects msg.obj to be the raw pay result string, which AlipayResult parses. On status "9000" it
 * schedules messages 2 and 3 on timeoutHandler and broadcasts a status check for the static
 * orderNo. Any other status shows the activity's message for that status. What 2 shows msg.obj in
 * a toast as a check result.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elvavan.cnmeach.util.ToastUtil;

import alipay.AlipayResult;
import net.dalrira.Events;

class ChargeConfirmAlipayHandler extends Handler {
	final ChargeComfirmActivity activity;

	 ChargeConfirmAlipayHandler(ChargeComfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			String resultStatus = new AlipayResult((String) msg.obj).resultStatus;

			//判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
			if (TextUtils.equals(resultStatus, "9000")) {
				// After user order successfully, start a 60 second timeout count, meanwhile start to send
				// broadcast to check status of the order
				activity.timeoutHandler.sendEmptyMessage(2);
				activity.timeoutHandler.sendEmptyMessageDelayed(
						3, 60 * 1000);
				Intent data = new Intent(Events.actionRequestCheckRechargeStatus);
				data.putExtra("order", ChargeComfirmActivity.orderNo);
				activity.sendBroadcast(data);
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				final String alipayResultMessage = activity.getAlipayStatusMessage(resultStatus);
				ToastUtil.getInstance().showCenterToast(alipayResultMessage);
			}
			break;
		}
		case 2: {
			ToastUtil.getInstance().showCenterToast("检查结果为：" + msg.obj);
			break;
		}
		default:
			break;
		}
	}
}
