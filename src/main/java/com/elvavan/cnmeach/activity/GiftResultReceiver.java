/*
 * Reports gift-sending results on ChatMain. The constructor registers twelve actions, and
 * onReceive acts on giveGiftsSuccess and giveGiftsFail. It works with the static
 * ChatMain.currentGift that ChatMainReceiver sets on givingGifts. Each result shows the
 * sent-or-failed toast for that gift once and then clears it, so a later result cannot repeat it.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ChatBroadCast;
import net.dalrira.NotifyActions;

final class GiftResultReceiver extends ChatBroadCast {
	final ChatMain chatMain;

	public GiftResultReceiver(ChatMain chatMain, Activity activity) {
		super(activity);
		this.chatMain = chatMain;

		filter.addAction(NotifyActions.giveGiftsSuccess);
		filter.addAction(NotifyActions.giveGiftsFail);
		filter.addAction(NotifyActions.actionNotifySendTimeGift);
		filter.addAction(NotifyActions.actionNotifyGiftTimerOver);
		filter.addAction(NotifyActions.actionGiftReceiveRequest);
		filter.addAction(NotifyActions.actionNotifyGiftReceiveAgree);
		filter.addAction(NotifyActions.actionNotifyGiftReceiveRefuse);
		filter.addAction(NotifyActions.actionNotifyGiftReceiveCancel);
		filter.addAction(NotifyActions.actionNotifyGiftReceiveError);
		filter.addAction(NotifyActions.notifyGiftTimerTimeout);
		filter.addAction(NotifyActions.notifyGiftTimerAlreadyBegin);
		filter.addAction(NotifyActions.notifyGiftTimerGoback);
	}

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (null != action && action.length() > 0) {
			if (action.equals(NotifyActions.giveGiftsSuccess)) {
				if (ChatMain.currentGift != null) {
					String roomJid = intent.getStringExtra("jid");
					// refreshGold runs even when no gift was pending, so gold is refreshed after
					// every success broadcast.
					chatMain.showToastGiftSend(ChatMain.currentGift, true, roomJid);
					ChatMain.currentGift = null;
				}
				chatMain.refreshGold();
			} else if (action.equals(NotifyActions.giveGiftsFail)) {
				// A missing code defaults to 0, which shows nothing extra. Code 405 is also
				// silent, and 601 and 602 go to showToastForCode. Codes 815 and 816 show their
				// message without the code, and the other listed codes append it. Any unlisted
				// code reaches default, which appends it too: for 500, string_send_gift_fail is
				// followed by "500". Default sits above other cases but still matches only
				// unlisted codes.
				int errorcode = intent.getIntExtra("code", 0);
				String roomJid = intent.getStringExtra("jid");
				if (ChatMain.currentGift != null) {
					chatMain.showToastGiftSend(ChatMain.currentGift, false, roomJid);
					ChatMain.currentGift = null;
				}
				switch (errorcode) {
				case 0:
					break;
				default:
					ToastUtil
							.getInstance()
							.showCustomCenterToast(
									chatMain.getString(R.string.string_send_gift_fail)
											+ errorcode);
					break;
				case 404:
					ToastUtil
							.getInstance()
							.showCenterToast(
									chatMain.getString(R.string.chat_main_sendgift_fail_noline_tips)
											+ errorcode);
					break;
				case 405:
					break;
				case 406:
					ToastUtil
							.getInstance()
							.showCenterToast(
									chatMain.getString(R.string.string_send_gift_fail_406)
											+ errorcode);
					break;
				case 407:
					ToastUtil
							.getInstance()
							.showCenterToast(
									chatMain.getString(R.string.string_send_gift_fail_407)
											+ errorcode);
					break;
				case 821:
					ToastUtil
							.getInstance()
							.showCenterToast(
									chatMain.getString(R.string.string_gifttimer_receiver_error_821)
											+ errorcode);
					break;
				case 601:
				case 602:
					chatMain.showToastForCode(errorcode);
					break;
				case 815:
					ToastUtil
							.getInstance()
							.showCustomCenterToast(
									chatMain.getString(R.string.string_not_allowed_send_free_flower));
					break;
				case 816:
					ToastUtil
							.getInstance()
							.showCustomCenterToast(
									chatMain.getString(R.string.string_this_gift_dot_allow_send));
					break;
				}
			} else if (action.equals(NotifyActions.actionNotifySendTimeGift)) {
			}
		}
	}

}
