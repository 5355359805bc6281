/*
 * Receives recharge broadcasts for NewRechageActivity and advances its payment flow by action.
 * Submit results cancel the pending what 1 message on statusHandler, and final outcomes hide
 * loading and clear the submitting flag. Upload successes pick the next step from a type extra. A
 * final success also wipes the static preset values that the field watchers fill, then finishes
 * the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ContentItem;
import net.dalrira.NotifyActions;

class RechargeResultReceiver extends BroadcastReceiver
{

	RechargeResultReceiver(NewRechageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (NotifyActions.submitRechargeOrderSuccess.equals(action)) {
			// what 1 is the code RechargeTimeoutHandler treats as a server timeout; removing it
			// keeps the toast from firing, and channel then records yeepay.
			this.activity.statusHandler.removeMessages(1);
			this.activity.channel = "yeepay";
		} else if (NotifyActions.submitRechargeOrderFail.equals(action)) {
			this.activity.hideLoading();
			ToastUtil.getInstance().showCenterToast(
					this.activity.getString(R.string.string_page_recharge_fail));
			this.activity.statusHandler.removeMessages(1);
			this.activity.setSubmitting(false);
		} else if (action.equals(NotifyActions.rechargeSuccess)) {
			this.activity.hideLoading();
			ToastUtil
					.getInstance()
					.showCenterToast(
							this.activity
									.getString(R.string.string_page_recharge_success));
			NewRechageActivity.defaultRechargeType = -1;
			NewRechageActivity.presetSerialNum = "";
			NewRechageActivity.presetPassword = "";
			NewRechageActivity.presetMoney = "";
			this.activity.setSubmitting(false);
			this.activity.finish();
		} else if (action.equals(NotifyActions.rechargeFail)) {
			this.activity.hideLoading();
			// A missing error extra makes getStringExtra return null, so the toast ends with the
			// text null.
			String errorMessage = intent.getStringExtra("error");
			ToastUtil.getInstance().showCenterToast(
					this.activity
							.getString(R.string.string_page_recharge_fail)
							+ errorMessage);
			this.activity.setSubmitting(false);
		} else if (action.equals(NotifyActions.uploadRechargeInfoSuccess)) {
			int type = intent.getIntExtra("type", -1);
			// Type 1 sends the recharge info, type 2 hides loading and starts Alipay, and type 5
			// starts Weixin pay; any other value, the default -1 included, is ignored.
			switch (type) {
			case 1:
				this.activity.sendRechargeInfo();
				break;
			case 2:
				this.activity.statusHandler.removeMessages(1);
				this.activity.hideLoading();
				this.activity.payWithAlipay();
				break;
			case 5:
				this.activity.statusHandler.removeMessages(1);
				this.activity.startWeixinPay();
				break;
			}
		} else if (action.equals(NotifyActions.actionPageOpened)) {
			try {
				App.inputMethodManager.hideSoftInputFromWindow(this.activity
						.getCurrentFocus().getWindowToken(), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (action.equals(NotifyActions.notifyUppayUploadRechargeInfo)) {
			this.activity.hideLoading();
			ContentItem item = (ContentItem) intent
					.getSerializableExtra("uppinfo");
			if (item != null) {
				if (item.getCode() == 200) {
					if (!StringUtils.isBlank(item.getContent())) {
						this.activity.onGrabSuccess(item.getContent());
					}
				} else {
					ToastUtil.getInstance().showCenterToast(
							this.activity
									.getString(R.string.string_request_uppay_server));
				}
			}
		} else if (action.equals(NotifyActions.notifyWeixinPaySuccess)) {
			// Same steps as an Alipay success in AlipayResultHandler: show loading now, queue what
			// 3 after 60 seconds, and broadcast a status check for orderId.
			this.activity.statusHandler.sendEmptyMessage(2);
			this.activity.statusHandler.sendEmptyMessageDelayed(3, 60000L);
			Intent intenForStatus = new Intent(
					NotifyActions.actionRequestCheckRechargeStatus);
			intenForStatus.putExtra("order", this.activity.orderId);
			this.activity.sendBroadcast(intenForStatus);
		}
		
	}

	final NewRechageActivity activity;
}
