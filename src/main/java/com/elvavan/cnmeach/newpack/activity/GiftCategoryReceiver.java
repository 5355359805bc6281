/*
 * Reacts to gift-related broadcasts while the gift category screen is open, hiding its loading
 * indicator for every non-null intent before looking at the action. A successful send shows a
 * toast and, when a user is available, stores the gift as an outgoing type-14 chat message in
 * App.sessionStore, updates the chat task, and then rebroadcasts ACTION_GIFT_SENT. A failed send
 * maps the numeric code in the intent to a toast or to one of the activity's balance dialogs.
 * Money updates parse the gold and yuanbao values into the activity's balance fields and refresh
 * its text. Limit-count broadcasts update GiftPopWindow's remaining count for the gift it is
 * currently showing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.newpack.view.gift.GiftPopWindow;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.Date;

import net.dalrira.UserInfo2;
import net.dalrira.Events;
import net.dalrira.Message2;
import net.dalrira.ShopItem;

class GiftCategoryReceiver extends BroadcastReceiver {
	final GiftCategoryActivity activity;
	
	GiftCategoryReceiver(GiftCategoryActivity giftActivity) {
		activity = giftActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			// The indicator is hidden before the action is checked, so even the ignored gift-list
			// and picture-download events clear it.
			activity.hideLoading();
			// gift list and picture download events need no handling here
			if (!action.equals(Events.ACTION_GET_GIFT_LIST) && !action.equals(Events.ACTION_DOWNLOAD_GIFT_PICTURE_SUCCESS) && !action.equals(Events.ACTION_DOWNLOAD_GIFT_PICTURE_FAIL)) {
				if (action.equals(Events.ACTION_SEND_GIFT_SUCCESS)) {
					// The sent gift arrives as a Serializable ShopItem under "gift" and its
					// currency under "moneytype"; the unit shown defaults to the gold string and
					// switches to the yuanbao string only for MONEY_TYPE_YUANBAO.
					ShopItem gift = (ShopItem) intent.getSerializableExtra("gift");
					String moneyType = intent.getStringExtra("moneytype");
					String moneyName = activity.getString(R.string.gold);
					if (ShopItem.MONEY_TYPE_YUANBAO.equals(moneyType)) {
						moneyName = activity.getString(R.string.string_yuanbao);
					}

					if (gift != null) {
						// The toast text interleaves two resource strings with the gift's
						// getIconUrl and getImageUrl values and ends with the currency name chosen
						// above.
						String tip = activity.getString(R.string.string_send_successfully) + gift.getIconUrl() + activity.getString(R.string.string_consume) + gift.getImageUrl() + moneyName;
						ToastUtil.getInstance().showCustomTopToast(tip);
						String jid = activity.user.getJid();
						// An existing chat task for this jid selects the first path, which updates
						// that task; with no task, the second path also posts a notice and
						// refreshes the task list.
						if (App.findTask(jid) != null) {
							// the open chat screen records the message itself
							if (ChatMain.instance == null) {
								UserInfo2 chatUser = App.findTask(jid);
								Message2 message = new Message2();
								message.setType(14);
								message.setGift(gift);
								if (jid != null) {
									message.setChatJid(jid);
									message.setToJid(jid);
									message.setToName(chatUser.getNickname());
								}

								message.setFromJid(App.Session.getJid());
								message.setFromName(App.Session.getNickname());
								message.setDate(new Date(System.currentTimeMillis()));
								message.setOutgoing(true);
								App.updateTaskFromMessage(App.findTask(jid), message);
								// Order matters here: the message is saved first, and the id read
								// from it afterwards is what links the saved gift to that message.
								App.sessionStore.saveMessage(message);
								gift.setMessageId(message.getId());
								App.sessionStore.saveGift(gift);
								chatUser.setLastTime(message.getDate().getTime());
								App.updateTaskFromMessage(chatUser, message);
							}
						} else {
							// With no user, or with an empty nickname or account, onReceive
							// returns at this point, so nothing is stored and ACTION_GIFT_SENT is
							// not broadcast either.
							if (activity.user == null) {
								return;
							}

							String nickname = activity.user.getNickname();
							String account = activity.user.getAccount();
							if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(account)) {
								return;
							}

							Message2 message = new Message2();
							message.setType(14);
							message.setGift(gift);
							if (jid != null) {
								message.setChatJid(jid);
								message.setToJid(jid);
								message.setToName(activity.user.getNickname());
							}

							message.setFromJid(App.Session.getJid());
							message.setFromName(activity.user.getNickname());
							message.setDate(new Date(System.currentTimeMillis()));
							message.setOutgoing(true);
							message.setAvatar(activity.user.getAvatar());
							App.sessionStore.saveMessage(message);
							gift.setMessageId(message.getId());
							App.sessionStore.saveGift(gift);
							// The message also goes to NoticeManager, and App.refreshTask(jid,
							// false) runs before the task is looked up again, so the task that was
							// missing earlier may now exist and get its last time set.
							NoticeManager.getInstance().addNoticeWithUser(message, 0);
							App.refreshTask(jid, false);
							UserInfo2 chatUser = App.findTask(jid);
							if (chatUser != null) {
								chatUser.setLastTime(message.getDate().getTime());
								App.updateTaskFromMessage(chatUser, message);
							}
						}
					}

					// Broadcast for every success action that gets this far, including one whose
					// gift extra was null.
					activity.sendBroadcast(new Intent(Events.ACTION_GIFT_SENT));
				} else if (action.equals(Events.ACTION_SEND_GIFT_FAIL)) {
					// A missing code defaults to 0 and shows nothing. 405 opens the no-money
					// dialog and 601 goes to showNotEnoughFunds. Every other code shows a toast
					// with the code appended, for example the 404 string followed by "404". Codes
					// 611, 612, 844 and unknown codes use the custom center toast.
					int code = intent.getIntExtra("code", 0);
					if (code != 0) {
						if (code == 404) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.chat_main_sendgift_fail_noline_tips) + code);
						} else if (code == 405) {
							activity.showNoMoneyDialog();
						} else if (code == 406) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_send_gift_fail_406) + code);
						} else if (code == 407) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_send_gift_fail_407) + code);
						} else if (code == 408) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifts_error408) + code);
						} else if (code == 600) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifts_error600) + code);
						} else if (code == 601) {
							activity.showNotEnoughFunds(code);
						} else if (code == 606) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifts_error606) + code);
						} else if (code == 607) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifts_error607) + code);
						} else if (code == 608) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifts_error608) + code);
						} else if (code == 611) {
							ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_send_gift_fail_cause_org_member_only) + code);
						} else if (code == 612) {
							ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_send_gift_fail_cause_org_master_only) + code);
						} else if (code == 616) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifts_error616) + code);
						} else if (code == 617) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifts_error617) + code);
						} else if (code == 629) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifts_error629) + code);
						} else if (code == 821) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifttimer_receiver_error_821) + code);
						} else if (code == 822) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifts_error822) + code);
						} else if (code == 830) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifts_error830) + code);
						} else if (code == 831) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifts_error831) + code);
						} else if (code == 840) {
							ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_gifts_error831) + code);
						} else if (code == 844) {
							ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_gifts_error804) + code);
						} else {
							ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_send_gift_fail) + code);
						}
					}
				} else if (action.equals(Events.ACTION_UPDATE_MONEY)) {
					// Each amount is applied only if it is non-blank and passes activity.isDigits,
					// so a value like "12a" keeps the previous balance. A digit string larger than
					// Integer.MAX_VALUE would make parseInt throw NumberFormatException.
					String gold = intent.getStringExtra("gold");
					String yuanbao = intent.getStringExtra("yuanbao");
					if (!StringUtils.isBlank(gold) && activity.isDigits(gold)) {
						activity.goldBalance = Integer.parseInt(gold);
						String.format(activity.getString(R.string.string_flowerball_ranking_gold_info), Long.valueOf(activity.goldBalance));
					}

					if (!StringUtils.isBlank(yuanbao)) {
						if (activity.isDigits(yuanbao)) {
							activity.yinbiBalance = Integer.parseInt(yuanbao);
						}

						String.format(activity.getString(R.string.string_my_gold_and_yuanbao), Long.valueOf(activity.goldBalance), Long.valueOf(activity.yinbiBalance));
					}

					// Runs even when neither value was applied, so the text is redrawn from
					// whatever the balance fields currently hold.
					activity.updateBalanceText();
				} else if (!action.equals(Events.ACTION_SEND_TIME_GIFT) && !action.equals(Events.ACTION_SEND_GIFT_FAIL_AFTER_RECEIVE) && action.equals(Events.ACTION_LIMIT_GIFT_COUNT)) {
					String giftId = intent.getStringExtra("id");
					int count = intent.getIntExtra("count", 0);
					// The count is shown only when the broadcast id matches the gift open in
					// GiftPopWindow. A positive count re-enables the send button, while 0 (also
					// the default when the extra is missing) displays "0" and leaves the button as
					// it was.
					if (!TextUtils.isEmpty(giftId) && GiftPopWindow.currentGift != null && !TextUtils.isEmpty(GiftPopWindow.currentGift.getId()) && GiftPopWindow.currentGift.getId().equals(giftId)) {
						GiftPopWindow.showRemainLimit("" + count);
						if (count > 0) {
							GiftPopWindow.buttonLayout.setEnabled(true);
						}
					}
				}
			}
		}
	}
}
