/*
 * Handles the result broadcasts for CheckOtherMarryHomeActivity: marriage info, gift sending and
 * recharge package balances. Every broadcast first hides the loading indicator. A successful info
 * result stores the UserInfo and calls bindViews. Gift results toast the cost or map the failure
 * code to feedback. The balance result parses gold and yuanbao into discountAmount and
 * extraAmount.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo;

class CheckOtherMarryBroadcastReceiver extends BroadcastReceiver {
	final CheckOtherMarryHomeActivity activity;

	CheckOtherMarryBroadcastReceiver(CheckOtherMarryHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		this.activity.hideLoading();
		int code;
		if (NotifyActions.notifyMarryInfoResult.equals(action)) {
			code = intent.getIntExtra("code", 0);
			// A failed info result gives feedback only for 101 and 999. A null "marryInfo" extra
			// with code 0 leaves the views as they were.
			if (code == 0) {
				this.activity.marryInfo = (UserInfo) intent.getSerializableExtra("marryInfo");
				if (this.activity.marryInfo != null) {
					this.activity.bindViews();
				}
			} else {
				switch (code) {
				case 101:
					ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_marry_info));
					return;
				case 999:
					ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_other_error_toast));
					return;
				}
			}
		} else {
			if (NotifyActions.giveGiftsSuccess.equals(action)) {
				ShopItem gift = (ShopItem) intent.getSerializableExtra("gift");
				String moneyType = intent.getStringExtra("moneytype");
				String currency = this.activity.getString(R.string.gold);
				// The label is gold unless moneytype equals ShopItem.currencyJindou, in which case
				// yuanbao is shown after the price.
				if (ShopItem.currencyJindou.equals(moneyType)) {
					currency = this.activity.getString(R.string.string_yuanbao);
				}

				if (gift != null) {
					String text = this.activity.getString(R.string.string_send_successfully) + gift.getName() + this.activity.getString(R.string.string_consume) + gift.getPrice() + currency;
					ToastUtil.getInstance().showCustomTopToast(text);
				}

				// Unlike the own-marriage screen, success does not reload marriage info; it
				// requests the recharge package and refreshes the money banner instead.
				this.activity.sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
				// The banner is refreshed only if it exists.
				if (this.activity.moneyBannerView != null) {
					this.activity.moneyBannerView.refresh();
				}
			} else {
				if (NotifyActions.giveGiftsFail.equals(action)) {
					code = intent.getIntExtra("code", 0);
					// Failure code 0 shows nothing. 601, 602 and 822 go to showSendGiftFailDialog with the
					// code, and any unlisted code shows the generic failure with the code
					// appended.
					if (code != 0) {
						// Codes 404, 406 and 407 show their own text with the raw code appended,
						// and 405 opens the no-money dialog.
						if (code == 404) {
							ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.chat_main_sendgift_fail_noline_tips) + code);
							return;
						}

						if (code == 405) {
							this.activity.showNoMoneyDialog();
							return;
						}

						if (code == 406) {
							ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_send_gift_fail_406) + code);
							return;
						}

						if (code == 407) {
							ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_send_gift_fail_407) + code);
							return;
						}

						if (code == 601) {
							this.activity.showSendGiftFailDialog(code);
							return;
						}

						// For example, code 700 hits the generic toast here, while 822 passes this
						// test and reaches showSendGiftFailDialog below.
						if (code != 602 && code != 822) {
							ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_send_gift_fail) + code);
							return;
						}

						this.activity.showSendGiftFailDialog(code);
						return;
					}
				} else if (action.equals(NotifyActions.getRechargePackageList)) {
					String gold = intent.getStringExtra("gold");
					String yuanbao = intent.getStringExtra("yuanbao");
					// Gold goes into discountAmount and yuanbao into extraAmount. Both
					// parses are gated on isNumeric.
					if (!StringUtils.isBlank(gold) && this.activity.isNumeric(gold)) {
						// When gold is blank or not numeric, discountAmount keeps its previous
						// value, and the yuanbao step below reads that older value.
						this.activity.discountAmount = Integer.parseInt(gold);
						String.format(this.activity.getString(R.string.string_flowerball_ranking_gold_info), Long.valueOf(this.activity.discountAmount));
					}

					if (!StringUtils.isBlank(yuanbao)) {
						if (this.activity.isNumeric(yuanbao)) {
							this.activity.extraAmount = Integer.parseInt(yuanbao);
						}

						String.format(this.activity.getString(R.string.string_my_gold_and_yuanbao), Long.valueOf(this.activity.discountAmount), Long.valueOf(this.activity.extraAmount));
						return;
					}
				}

			}
		}
	}
}
