/*
 * Broadcast receiver that turns result broadcasts into LiTangActivity feedback. Each non-null
 * intent first hides loading, then its action picks a branch: the invitation result shows success
 * or a toast per code, a gift success shows a bottom toast and requests the recharge package, a
 * gift failure maps its code to a toast or dialog, and the recharge package list updates
 * balanceOffset and pendingOffset.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;

class LiTangEventReceiver extends BroadcastReceiver {
	final LiTangActivity activity;

	LiTangEventReceiver(final LiTangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			activity.hideLoading();
			if (action.equals(NotifyActions.notifyGetInvicationResult)) {
				// A missing code counts as 0, meaning success; codes other than 0 and 101 to 104
				// give no feedback.
				int code = intent.getIntExtra("code", 0);
				switch (code) {
					case 0:
						activity.showInviteSuccess();
						break;
					case 101:
						ToastUtil.getInstance().showCustomCenterToast(
								activity.getResources().
										getString(R.string.string_zhiding_narry_no_cunzai));
						break;
					case 102:
						ToastUtil.getInstance().showCustomCenterToast(activity.getResources().getString(R.string.string_qingtie_no_ziji));
						break;
					case 103:
						ToastUtil.getInstance().showCustomCenterToast(activity.getResources().getString(R.string.string_qingtie_you_have));
						break;
					case 104:
						ToastUtil.getInstance().showCustomCenterToast(activity.getResources().getString(R.string.string_qingtie_you_have_request));
						break;
				}
			} else if (NotifyActions.giveGiftsSuccess.equals(action)) {
				ShopItem shopItem = (ShopItem) intent
						.getSerializableExtra("gift");
				String moneyType = intent.getStringExtra("moneytype");
				String moneyName = activity.getString(R.string.gold);
				// Gold is the default currency label; only the currencyJindou type switches it to
				// the yuanbao string.
				if (ShopItem.currencyJindou.equals(moneyType)) {
					moneyName = activity.getString(R.string.string_yuanbao);
				}
				if (shopItem != null) {
					// The toast text joins resource strings with the item's getIconUrl and
					// getImageUrl values and the currency name.
					String toastText = activity.getString(R.string.string_send_successfully)
							+ shopItem.getIconUrl()
							+ activity.getString(R.string.string_consume)
							+ shopItem.getImageUrl() + moneyName;
					ToastUtil.getInstance().showBottomToast(toastText);
				}
				// Sent whether or not the gift extra was present.
				activity.sendBroadcast(new Intent(
						NotifyActions.actionRequestRechargePackage));
			} else if (NotifyActions.giveGiftsFail.equals(action)) {
				int errorCode = intent.getIntExtra("code", 0);
				// A code of 0, including a missing extra, shows nothing; 405 opens the no-money
				// dialog, 601, 602 and 822 open the gift-fail dialog with that code, 816 has a
				// fixed toast, and other codes append the number to a toast.
				if (errorCode != 0) {
					if (errorCode == 404) {
						ToastUtil.getInstance().showCenterToast(
								activity.getString(R.string.chat_main_sendgift_fail_noline_tips) + errorCode);
					} else if (errorCode == 405) {
						activity.showNoMoneyDialog();
					} else if (errorCode == 406) {
						ToastUtil
								.getInstance()
								.showCenterToast(
										activity.getString(R.string.string_send_gift_fail_406)
												+ errorCode);
					} else if (errorCode == 407) {
						ToastUtil
								.getInstance()
								.showCenterToast(
										activity.getString(R.string.string_send_gift_fail_407)
												+ errorCode);
					} else if (errorCode == 601) {
						activity.showGiftFailDialog(errorCode);
					} else if (errorCode == 602) {
						activity.showGiftFailDialog(errorCode);
					} else if (errorCode == 822) {
						activity.showGiftFailDialog(errorCode);
					} else if (errorCode == 816) {
						ToastUtil
								.getInstance()
								.showCustomCenterToast(activity.getString(R.string.string_this_gift_dot_allow_send));
					} else {
						ToastUtil.getInstance().showCustomCenterToast(
								activity.getString(R.string.string_send_gift_fail)
										+ errorCode);
					}
				}
			} else if (action.equals(NotifyActions.getRechargePackageList)) {
				String gold = intent.getStringExtra("gold");
				String jindou = intent.getStringExtra("yuanbao");
				// Only a non-blank, all-digit gold string replaces balanceOffset: "120" sets 120,
				// while "" or "12a" keep the old value; digits beyond int range make parseInt
				// throw NumberFormatException.
				if (!StringUtils.isBlank(gold) && activity.isAllDigits(gold)) {
					activity.balanceOffset = Integer.parseInt(gold);
					String.format(
							activity.getString(R.string.string_flowerball_ranking_gold_info),
							activity.balanceOffset);
				}
				if (!StringUtils.isBlank(jindou)) {
					// A non-blank yuanbao string that is not all digits leaves pendingOffset
					// unchanged.
					if(activity.isAllDigits(jindou))
						activity.pendingOffset = Integer.parseInt(jindou);
					String.format(
							activity.getString(R.string.string_my_gold_and_yuanbao),
							activity.balanceOffset, activity.pendingOffset);
				}
			}
		}
	}
}
