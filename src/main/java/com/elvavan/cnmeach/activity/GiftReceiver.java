/*
 * Handles gift broadcasts for the gift-receiving activity: a send success shows a toast and asks
 * for a recharge-package refresh, a send failure maps its code to a toast or dialog, and a
 * limited-gift count updates the gift popup through its static fields.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.view.gift.GiftPopWindow;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;

/**
 * 送礼结果及限量礼物剩余数量的广播
 */
class GiftReceiver extends BroadcastReceiver {
	final RecieveGiftsAcivity activity;

	GiftReceiver(RecieveGiftsAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent returns at once, before hideLoading or any branch runs.
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		// Runs before any action is matched, so a non-null intent with an unlisted action still
		// ends the loading state.
		activity.hideLoading();
		if (action.equals(NotifyActions.giveGiftsSuccess)) {
			ShopItem gift = (ShopItem) intent.getSerializableExtra("gift");
			String moneyType = intent.getStringExtra("moneytype");
			// Currency name defaults to the gold string, and only the jindou constant switches it;
			// the constant-first equals also handles a missing moneytype.
			String name = activity.getString(R.string.gold);
			if (ShopItem.currencyJindou.equals(moneyType)) {
				name = activity.getString(R.string.string_yuanbao);
			}
			// A missing gift extra skips the toast, but the recharge-package broadcast below is
			// still sent.
			if (gift != null) {
				String text = activity.getString(R.string.string_send_successfully) + gift.getIconUrl()
						+ activity.getString(R.string.string_consume) + gift.getImageUrl() + name;
				ToastUtil.getInstance().showCustomTopToast(text);
			}
			activity.sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
		} else if (action.equals(NotifyActions.giveGiftsFail)) {
			// An absent code reads as 0, and a 0 code shows nothing at all.
			int failReason = intent.getIntExtra("code", 0);
			if (failReason!=0) {
				if (failReason == 404) {
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.chat_main_sendgift_fail_noline_tips) + failReason);
				} else if (failReason == 405) {
					// 405 is the only code that opens the no-money dialog instead of a toast.
					activity.showNoMoneyDialog();
				} else if (failReason == 406) {
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_send_gift_fail_406) + failReason);
				} else if (failReason == 407) {
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_send_gift_fail_407) + failReason);
				} else if (failReason == 821) {
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_gifttimer_receiver_error_821) + failReason);
				} else if (failReason == 601) {
					// 601 and 602 both open the same error dialog and pass their code on.
					activity.showGiftErrorDialog(failReason);
				} else if (failReason == 602) {
					activity.showGiftErrorDialog(failReason);
				} else if (failReason == 608) {
					ToastUtil.getInstance().showCustomCenterToast(
							activity.getString(R.string.string_buy_mingren_gift_fail) + failReason);
				} else if (failReason == 611) {
					ToastUtil.getInstance().showCustomCenterToast(
							activity.getString(R.string.string_send_gift_fail_cause_org_member_only)
									+ failReason);
				} else if (failReason == 612) {
					ToastUtil.getInstance().showCustomCenterToast(
							activity.getString(R.string.string_send_gift_fail_cause_org_master_only)
									+ failReason);
				} else if (failReason == 844) {
					// 844 opens the gift-fail dialog, which takes no code.
					activity.showGiftFailDialog();
				} else if (failReason == 816) {
					// 816 is the only toast that leaves the code off its text.
					ToastUtil.getInstance().showCustomCenterToast(
							activity.getString(R.string.string_this_gift_dot_allow_send));
				} else {
					// Any unlisted code lands here, e.g. 500 shows the generic failure text
					// followed by "500".
					ToastUtil.getInstance().showCustomCenterToast(
							activity.getString(R.string.string_send_gift_fail) + failReason);
				}
			}
		} else if (action.equals(NotifyActions.notifyGetLimitGiftCount)) {
			String id = intent.getStringExtra("id");
			int count = intent.getIntExtra("count", 0);

			// The count is applied only when the broadcast id matches the gift the popup is
			// currently showing; an empty id on either side skips it.
			if (!TextUtils.isEmpty(id) && GiftPopWindow.currentGift != null
					&& !TextUtils.isEmpty(GiftPopWindow.currentGift.getId())
					&& GiftPopWindow.currentGift.getId().equals(id)) {
				GiftPopWindow.showRemainLimit("" + count);
				// A count of 0 still updates the remaining-count text but leaves the button state
				// unchanged, since this branch only ever enables it.
				if (count > 0) {
					GiftPopWindow.buttonLayout.setEnabled(true);
				}
			}
		}
	}

}
