/*
 * Handles the result broadcasts for CheckMyMarryHomeActivity: marriage info, divorce, love hug,
 * gift sending and recharge package balances. Each result action except the balance one reads an
 * integer "code" extra that defaults to 0. A 0 takes the success path, and other values pick a
 * toast or dialog. Success paths write straight into the activity's fields, and the hug and gift
 * paths call requestMarryInfo with marryId again to reload the home.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.dalrira.MarryInfo;

class CheckMyMarryBroadcastReceiver extends BroadcastReceiver {
	final CheckMyMarryHomeActivity activity;

	CheckMyMarryBroadcastReceiver(CheckMyMarryHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Loading is hidden before the action is examined, so any received broadcast clears it,
		// including a failed one.
		this.activity.hideLoading();
		int code;
		if (NotifyActions.notifyMarryInfoResult.equals(action)) {
			code = intent.getIntExtra("code", 0);
			if (code == 0) {
				// needRefresh picks between a full initViews and an in-place refreshInfo, which
				// also reloads msgList from the tags.
				this.activity.marryInfo = (MarryInfo) intent.getSerializableExtra("marryInfo");
				// A null "marryInfo" extra with code 0 leaves the screen and the partner fields
				// unchanged.
				if (this.activity.marryInfo != null) {
					if (this.activity.needRefresh) {
						this.activity.initViews();
					} else {
						this.activity.refreshInfo();
						// Tags replace msgList rather than being appended, so repeated results do
						// not duplicate entries. With no tags, the list is hidden and the no-info
						// text is shown. The adapter is notified only if it already exists.
						if (this.activity.marryInfo.getTags() != null && this.activity.marryInfo.getTags().size() > 0) {
							this.activity.msgList.clear();
							this.activity.msgList.addAll(this.activity.marryInfo.getTags());
							if (this.activity.adapter != null) {
								this.activity.adapter.notifyDataSetChanged();
							}
						} else {
							this.activity.goneView(this.activity.loveHomeList);
							this.activity.showView(this.activity.noLoveInfoText);
						}
					}

					// The partner jid and nickname come from name and nickname by default. When
					// name equals the session user's jid, they come from signature and city
					// instead. For example, if getName() returns the logged-in jid, userJid
					// becomes getSignature(). AnimationSendTask later reads this userJid.
					this.activity.userJid = this.activity.marryInfo.getName();
					this.activity.nickName = this.activity.marryInfo.getNickname();
					if (App.Session.getJid().equals(this.activity.marryInfo.getName())) {
						this.activity.userJid = this.activity.marryInfo.getSignature();
						this.activity.nickName = this.activity.marryInfo.getCity();
					}

				}
			} else {
				// Only codes 101 and 999 give a toast; any other non-zero code is silent.
				switch (code) {
				case 101:
					ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_marry_info));
					return;
				case 999:
					ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_other_error_toast));
					return;
				}

			}
		} else if (NotifyActions.notifyDivorceResult.equals(action)) {
			code = intent.getIntExtra("code", 0);
			// Divorce codes not listed in this switch end with no feedback.
			switch (code) {
			case 0:
				// A success with "forcedivorce" true sets age to 2, shows a toast and finishes the
				// activity. Any other success sets age to 1 and shows the sent-success toast.
				if (this.activity.marryInfo != null && intent.getBooleanExtra("forcedivorce", false)) {
					this.activity.marryInfo.setAge(2);
					ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_gongxi_danshen));
					this.activity.finish();
					return;
				}

				this.activity.marryInfo.setAge(1);
				ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_email_send_suceess));
				return;
			case 101:
				ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_divorce_or_no_marry));
				return;
			case 102:
				ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_divorce_did_normal_wait));
				return;
			case 103:
				ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_divorce_did_force_wait));
				return;
			case 104:
				ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_divorce_force_no_money));
				return;
			case 105:
				ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_did_divorce));
				return;
			case 998:
				ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_param_error));
				return;
			case 999:
				ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_other_error_toast));
				return;
			}
		} else if (NotifyActions.notifyLoveHugResult.equals(action)) {
			// The hug code defaults to 0, so a missing extra takes the success path.
			switch (intent.getIntExtra("code", 0)) {
			case 0:
				String type = intent.getStringExtra("type");
				// A type of "neck" calls showLoveLayout with true, and any other type calls it
				// with false.
				if (type.equals("neck")) {
					AnimationEffects.showLoveLayout(this.activity, true);
				} else {
					AnimationEffects.showLoveLayout(this.activity, false);
				}

				// After a hug, the home data is reloaded through requestMarryInfo with marryId.
				this.activity.requestMarryInfo(this.activity.marryId, true);
				return;
			case 101:
				ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_no_method_shortcut_add_intimate));
				return;
			case 102:
				ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_today_has_used_method_add_intimate));
				return;
			case 103:
				ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_param_error));
				return;
			case 999:
				ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_other_error_toast));
				return;
			// Unlisted hug codes return with no toast.
			default:
				return;
			}
		} else {
			if (NotifyActions.giveGiftsSuccess.equals(action)) {
				ShopItem gift = (ShopItem) intent.getSerializableExtra("gift");
				String moneyType = intent.getStringExtra("moneytype");
				String currency = this.activity.getString(R.string.gold);
				// The currency label defaults to gold and switches to yuanbao only when moneytype
				// equals ShopItem.currencyJindou.
				if (ShopItem.currencyJindou.equals(moneyType)) {
					currency = this.activity.getString(R.string.string_yuanbao);
				}

				if (gift != null) {
					// The toast text joins the success string, gift name, consume string, price
					// and currency label. For example, a price of 10 with currencyJindou ends in
					// "10" followed by the yuanbao label.
					String text = this.activity.getString(R.string.string_send_successfully) + gift.getName() + this.activity.getString(R.string.string_consume) + gift.getPrice() + currency;
					ToastUtil.getInstance().showCustomTopToast(text);
				}

				// The home is reloaded and a recharge package request is broadcast after every
				// success, even when the gift extra is null.
				this.activity.requestMarryInfo(this.activity.marryId, true);
				this.activity.sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
				return;
			}

			if (NotifyActions.giveGiftsFail.equals(action)) {
				code = intent.getIntExtra("code", 0);
				// Failure code 0 shows nothing. 601 and 602 go to showSendGiftFail with the code, 405
				// opens the no-money dialog, and any unlisted code shows the generic failure with
				// the code appended.
				if (code != 0) {
					// Codes 404, 406 and 407 append the raw code to their text; for example, 406
					// shows the 406 message followed by "406". Code 816 shows its own toast
					// without the code.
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
						this.activity.showSendGiftFail(code);
						return;
					}

					if (code == 602) {
						this.activity.showSendGiftFail(code);
						return;
					}

					if (code == 816) {
						ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_this_gift_dot_allow_send));
						return;
					}

					ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_send_gift_fail) + code);
					return;
				}
			} else if (action.equals(NotifyActions.getRechargePackageList)) {
				String gold = intent.getStringExtra("gold");
				String yuanbao = intent.getStringExtra("yuanbao");
				// Gold is parsed only when it is non-blank and isDigits accepts it.
				if (!StringUtils.isBlank(gold) && this.activity.isDigits(gold)) {
					this.activity.usedAmount = Integer.parseInt(gold);
					String.format(this.activity.getString(R.string.string_flowerball_ranking_gold_info), Long.valueOf(this.activity.usedAmount));
				}

				// When yuanbao is blank, the method ends with pendingAmount left unchanged.
				if (!StringUtils.isBlank(yuanbao)) {
					if (this.activity.isDigits(gold)) {
						this.activity.pendingAmount = Integer.parseInt(yuanbao);
					}

					String.format(this.activity.getString(R.string.string_my_gold_and_yuanbao), Long.valueOf(this.activity.usedAmount), Long.valueOf(this.activity.pendingAmount));
					return;
				}
			}

		}
	}
}
