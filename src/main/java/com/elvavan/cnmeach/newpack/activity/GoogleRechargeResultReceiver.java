/*
 * Receives recharge broadcasts for NewRechargeGoogleActivity and advances its payment flow by
 * action. Submit results cancel the pending what 1 message on resultHandler. Final outcomes hide
 * loading and clear the submitting flag, and a success also wipes the saved form values and
 * finishes the activity. Upload successes choose the next payment step from a type extra.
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

class GoogleRechargeResultReceiver extends BroadcastReceiver
{

	GoogleRechargeResultReceiver(NewRechargeGoogleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (NotifyActions.submitRechargeOrderSuccess.equals(action)) {
			this.activity.resultHandler.removeMessages(1);
			// The removeMessages(1) above drops the queued what 1 message so it never fires;
			// pendingText then records yeepay.
			this.activity.pendingText = "yeepay";
		} else if (NotifyActions.submitRechargeOrderFail.equals(action)) {
			this.activity.hideLoading();
			ToastUtil.getInstance().showCenterToast(
					this.activity.getString(R.string.string_page_recharge_fail));
			this.activity.resultHandler.removeMessages(1);
			this.activity.setSubmitting(false);
		} else if (action.equals(NotifyActions.rechargeSuccess)) {
			this.activity.hideLoading();
			ToastUtil
					.getInstance()
					.showCenterToast(
							this.activity
									.getString(R.string.string_page_recharge_success));
			// Resets the static selection and saved form fields so the page next opens blank; -1
			// matches no list index.
			NewRechargeGoogleActivity.selectedRechargeType = -1;
			NewRechargeGoogleActivity.savedSerialNum = "";
			NewRechargeGoogleActivity.savedPassword = "";
			NewRechargeGoogleActivity.savedMoney = "";
			this.activity.setSubmitting(false);
			this.activity.finish();
		} else if (action.equals(NotifyActions.rechargeFail)) {
			this.activity.hideLoading();
			String errorMessage = intent.getStringExtra("error");
			ToastUtil.getInstance().showCenterToast(
					this.activity
							.getString(R.string.string_page_recharge_fail)
							+ errorMessage);
			this.activity.setSubmitting(false);
		}else if (action.equals(NotifyActions.uploadRechargeInfoSuccess)) {
			// A missing type extra yields -1, which matches no case, so the broadcast is ignored.
			int type = intent.getIntExtra("type", -1);
			switch (type) {
				case 1:
					this.activity.broadcastPayInfo();
					break;
				case 2:
					this.activity.resultHandler.removeMessages(1);
					this.activity.hideLoading();
					this.activity.startAlipayTask();
					break;
				case 5:
					this.activity.resultHandler.removeMessages(1);
					this.activity.startWeixinPay();
					break;
			}
		} else if (action.equals(NotifyActions.actionPageOpened)) {
			// getCurrentFocus can return null when no view has focus; the catch logs the resulting
			// exception rather than letting it leave onReceive.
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
			// A null item or blank content is dropped silently, since loading is already hidden;
			// any code other than 200 shows the UnionPay server toast.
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
		}  else if (action.equals(NotifyActions.notifyWeixinPaySuccess)) {
			// Shows loading now, queues what 3 after 60 seconds and broadcasts a status check for
			// orderId, mirroring the Alipay success path.
			this.activity.resultHandler.sendEmptyMessage(2);
			this.activity.resultHandler.sendEmptyMessageDelayed(3, 60000L);

			Intent intenForStatus = new Intent(NotifyActions.actionRequestCheckRechargeStatus);
			intenForStatus.putExtra("order", this.activity.orderId);
			this.activity.sendBroadcast(intenForStatus);
		}
	}

	final NewRechargeGoogleActivity activity;
}
