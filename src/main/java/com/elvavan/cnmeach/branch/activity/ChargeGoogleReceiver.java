/*
 * Reacts to recharge broadcasts for the Google confirm activity by matching each intent action
 * against Events constants. Order-submission results cancel the pending message 1 on payHandler.
 * Recharge results call onFlagChanged(false), and a successful recharge also finishes the
 * activity. An upload-info success branches on the "type" extra to start Alipay or WeChat pay. A
 * WeChat pay success schedules messages 2 and 3 and broadcasts a status check for the static
 * orderId.
 */
package com.elvavan.cnmeach.branch.activity;

import java.io.Serializable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ContentItem;
import net.dalrira.Events;

class ChargeGoogleReceiver extends BroadcastReceiver {
	final ChargeGoogleConfirmActivity activity;

	ChargeGoogleReceiver(ChargeGoogleConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			// Success only cancels the pending message 1 and leaves the loading view shown for the
			// next step.
			if (Events.submitRechargeOrderSuccess.equals(action)) {
				activity.payHandler.removeMessages(1);
			} else if (Events.submitRechargeOrderFail.equals(action)) {
				activity.hideLoading();
				ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_page_recharge_fail));
				activity.payHandler.removeMessages(1);
				activity.onFlagChanged(false);
			} else if (action.equals(Events.rechargeSuccess)) {
				activity.hideLoading();
				ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_page_recharge_success));
				activity.onFlagChanged(false);
				activity.finish();
			} else if (action.equals(Events.rechargeFail)) {
				activity.hideLoading();
				String error = intent.getStringExtra("error");
				ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_page_recharge_fail) + error);
				activity.onFlagChanged(false);
			} else if (action.equals(Events.uploadRechargeInfoSuccess)) {
				// A missing "type" extra yields -1 and falls to default, as does any type other
				// than 2, 5 or 7; type 5 keeps loading shown while payWithWeixin runs.
				int id = intent.getIntExtra("type", -1);
				switch (id) {
				case 2:
					activity.payHandler.removeMessages(1);
					activity.hideLoading();
					activity.authAlipay();
					break;
				case 5:
					activity.payHandler.removeMessages(1);
					activity.payWithWeixin();
					break;
				case 7:
					activity.payHandler.removeMessages(1);
					activity.hideLoading();
					break;
				default:
					break;
				}
			} else if (action.equals(Events.actionPageOpened)) {
				try {
					// getCurrentFocus returns null when no view has focus, and the catch absorbs
					// the exception that follows.
					App.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (action.equals(Events.notifyUppayUploadRechargeInfo)) {
				activity.hideLoading();
				Serializable serializableExtra = intent.getSerializableExtra("uppinfo");
				ContentItem uppinfo = null;
				if (serializableExtra != null) {
					uppinfo = (ContentItem) serializableExtra;
					// A code of 200 with blank content does nothing, and any other code shows the
					// server-request toast.
					if (uppinfo.getCode() == 200) {
						if (!StringUtils.isBlank(uppinfo.getContent())) {
							activity.onGrabSuccess(uppinfo.getContent());
						}
					} else {
						ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_request_uppay_server));
					}
				}
			} else if (action.equals(Events.notifyWeixinPaySuccess)) {
				// 微信充值成功后开始检查充值状态，一分钟后超时
				activity.payHandler.sendEmptyMessage(2);
				// Message 3 is delayed by 60 * 1000 = 60,000 ms.
				activity.payHandler.sendEmptyMessageDelayed(3,
						60 * 1000);
				Intent data = new Intent(Events.actionRequestCheckRechargeStatus);
				data.putExtra("order", ChargeGoogleConfirmActivity.orderId);
				activity.sendBroadcast(data);
			}
		}
	}
}
