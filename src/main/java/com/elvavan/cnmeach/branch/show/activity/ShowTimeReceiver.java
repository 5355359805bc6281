/*
 * Broadcast receiver that dispatches on the intent action and updates the show-time activity.
 * Voice upload results become a packet sent over ShowConnectionManager, and photo and audio upload
 * results go to sendMediaMessage or reportMediaError. Gift results show toasts, animations or
 * prompts, and recharge results update goldCount and yuanbaoCount. Follow results adjust
 * roomInfo's fan count, and share-text results start a share chosen by App.shareType. The voice
 * branch reads and then clears pendingAudioPath and pendingAudioLength, so the activity must set
 * them before that upload reports back; unmatched actions are ignored.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.chatlist.MessageRouter;
import com.elvavan.cnmeach.branch.show.connection.ShowConnectionManager;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.share.WeChatShare;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.calnovan.PacketSender;
import net.calnovan.RequestParam;

class ShowTimeReceiver extends BroadcastReceiver {
	final LooveeShowTimeActivity activity;

	ShowTimeReceiver(LooveeShowTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action;
		String timesString;
		if (intent != null) {
			action = intent.getAction();
			if (action.equals(NotifyActions.uploadVoiceFileResult)) {
				// The loading spinner is cleared before the login and connection check, so it goes
				// away even when no message is sent.
				activity.dismissLoading();
				String fileUrl = intent.getStringExtra("fileUrl");
				if (!App.checkLogin() || !ShowConnectionManager.getInstance().isConnected()) {
					return;
				}
				try {
					// File.length() returns 0 for a missing path, so in that case filesize is sent
					// as "0"; len is sent as the stored string.
					File file = new File(activity.pendingAudioPath);
					List<RequestParam> params = new ArrayList<RequestParam>();
					RequestParam param = new RequestParam("msg");
					param.add("type", "audio");
					param.add("fileid", fileUrl);
					param.add("filesize", file.length() + "");
					param.add("len", activity.pendingAudioLength);
					params.add(param);
					// The channel namespace comes from MessageRouter for the same "send-msgs" name
					// that the packet uses as its command.
					String channel = MessageRouter
							.getInstance().getNamespace("send-msgs");
					final String packet = PacketSender.buildPacket(params,
							channel, "send-msgs");
					ShowConnectionManager.getInstance().send(packet);
					// The pending fields are cleared only after send returns, so they keep their
					// values if anything earlier throws.
					activity.pendingAudioLength = "";
					activity.pendingAudioPath = "";
				} catch (Exception e) {
				}
			} else if (NotifyActions.giveGiftsSuccess.equals(action)) {
				ShopItem shopItem = (ShopItem) intent
						.getSerializableExtra("gift");
				String moneyType = intent.getStringExtra("moneytype");
				String gold = activity.getString(R.string.gold);
				// The currency label defaults to gold and becomes the yuanbao string only when
				// moneytype equals ShopItem.currencyJindou.
				if (ShopItem.currencyJindou.equals(moneyType)) {
					gold = activity.getString(R.string.string_yuanbao);
				}
				if (null != shopItem) {
					String text = activity
							.getString(R.string.string_send_successfully)
							+ shopItem.getIconUrl()
							+ activity.getString(R.string.string_consume)
							+ shopItem.getImageUrl() + gold;
					ToastUtil.getInstance().showCustomTopToast(text);

					activity.hideRankGold(R.id.gongping_tab);

					// getCurrentFocus is checked because with no focused view there is no window
					// token to hide the keyboard from.
					if (null != activity.getCurrentFocus()) {
						InputMethodManager imm = (InputMethodManager) activity
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(activity.getCurrentFocus()
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
					}

					// The title falls back to 0 and the repeat count to 1 when either is not
					// numeric. For example, title "588" with giftTimes "3" plays HUA_QIAN_YUE_XIA
					// three times, and an empty giftTimes plays it once. Any title other than 588
					// or 589 plays nothing.
					int giftNumber = NumberParser.parseIntOrDefault(shopItem.getTitle(), 0);
					int times = NumberParser.parseIntOrDefault(activity.giftTimes.getText().toString().trim(), 1);
					switch (giftNumber) {
					case 588:
						for (int i = 0; i < times; i++) {
							activity.playGiftAnimation(AnimType.HUA_QIAN_YUE_XIA, shopItem, null, null);
						}
						break;
					case 589:
						for (int i = 0; i < times; i++) {
							activity.playGiftAnimation(AnimType.CHA_ZI_YAN_HONG, shopItem, null, null);
						}
						break;
					}
				}
				// The recharge-package request goes out after every success broadcast, even when
				// no ShopItem was attached.
				activity.sendBroadcast(new Intent(
						NotifyActions.actionRequestRechargePackage));
			} else if (NotifyActions.giveGiftsFail.equals(action)) {
				int failcode = intent.getIntExtra("code", 0);
				// Here a code of 0 means no failure code was supplied, and nothing is shown. This
				// differs from the follow results below, where 0 means success.
				if (failcode == 0)
					return;

				// Codes 404, 406 and 407 show a specific message with the code appended, and 405
				// opens the insufficient-balance flow. Codes 601, 602 and 822 go to showCarPrompt,
				// and 816 shows a message without the code. Any other nonzero code shows the
				// generic failure text followed by the code.
				if (failcode == 404) {
					String text = activity
							.getString(R.string.chat_main_sendgift_fail_noline_tips)
							+ failcode;
					ToastUtil.getInstance().showCenterToast(text);
				} else if (failcode == 405) {
					activity.showInsufficientBalance();
				} else if (failcode == 406) {
					String text = activity
							.getString(R.string.string_send_gift_fail_406)
							+ failcode;
					ToastUtil.getInstance().showCenterToast(text);
				} else if (failcode == 407) {
					String text = activity
							.getString(R.string.string_send_gift_fail_407)
							+ failcode;
					ToastUtil.getInstance().showCenterToast(text);
				} else if (failcode == 601 || failcode == 602 || failcode == 822) {
					activity.showCarPrompt(failcode);
				} else if (failcode == 816) {
					String message = activity
							.getString(R.string.string_this_gift_dot_allow_send);
					ToastUtil.getInstance().showCustomCenterToast(message);
				} else {
					String text = activity
							.getString(R.string.string_send_gift_fail)
							+ failcode;
					ToastUtil.getInstance().showCustomCenterToast(text);
				}
			} else if (action.equals(NotifyActions.getRechargePackageList)) {
				String goldcount = intent.getStringExtra("gold");

				timesString = intent.getStringExtra("yuanbao");
				// Each count changes only when its extra is non-blank and passes isDigits;
				// otherwise the previous goldCount or yuanbaoCount stays.
				if (!StringUtils.isBlank(goldcount)) {
					if (activity.isDigits(goldcount)) {
						activity.goldCount = Integer.parseInt(goldcount);
						String goldText = String.format(
								activity.getString(R.string.string_flowerball_ranking_gold_info),
								Long.valueOf(activity.goldCount));
					}
				}

				if (!StringUtils.isBlank(timesString)) {
					if (activity.isDigits(timesString)) {
						activity.yuanbaoCount = Integer
								.parseInt(timesString);
					}
					String goldText = String.format(
							activity.getString(R.string.string_my_gold_and_yuanbao),
							Long.valueOf(activity.goldCount), Long.valueOf(activity.yuanbaoCount));
				}
			} else if (action.equals(NotifyActions.actionRequestAddUserToMyFavoriteList)) {
				activity.dismissLoading();
				int code = intent.getIntExtra("code", 0);
				// Success is code 0. The fan count is parsed with a default of 0 and then
				// incremented, so "12" becomes "13" and an unparsable value becomes "1". The
				// favorite view and the user list are then redrawn.
				if (code == 0) {
					int n = NumberParser.parseIntOrDefault(activity.roomInfo.fans, 0);
					n++;
					activity.roomInfo.followed = true;
					if (n < 0) {
						n = 0;
					}
					activity.roomInfo.fans = n + "";
					activity.refreshFavoriteView();
					activity.refreshUserList();
				}
			} else if (action.equals(NotifyActions.actionRequestDeleteUserFromMyFavoriteList)) {
				activity.dismissLoading();
				int code = intent.getIntExtra("code", 0);
				if (code == 0) {
					int n = NumberParser.parseIntOrDefault(activity.roomInfo.fans, 0);
					n--;
					activity.roomInfo.followed = false;
					// Clamping keeps the count from going negative: "0" minus one gives -1, which
					// is stored as "0".
					if (n < 0) {
						n = 0;
					}
					activity.roomInfo.fans = n + "";
					activity.refreshFavoriteView();
					activity.refreshUserList();
				}
			} else if (action.equals(NotifyActions.notifyGetTaskShareTextResult)) {
				int res = intent.getIntExtra("code", 0);
				if (res == 0) {
					String text = intent.getStringExtra("text");
					String url = intent.getStringExtra("link");
					// A share starts only for code 0, a non-null shareTarget and non-empty text.
					// App.shareType picks the target: 2222 passes App.shareImageUrl, 2223 sends
					// the link to WeChatShare, 2224 passes the link, and 2225 passes the path of
					// App.shareFile, which must then be set. Any other type does nothing.
					if (activity.shareTarget != null) {
						if (!TextUtils.isEmpty(text)) {
							switch (App.shareType) {
							case 2222:
								App.shareWithType(activity, text,
										App.shareType,
										App.shareImageUrl);
								break;
							case 2223:
								WeChatShare.shareToWeChat(activity, text, url);
								break;
							case 2224:
								App.shareWithType(activity, text,
										App.shareType, url);
								break;
							case 2225:
								App.shareWithType(activity, text,
										App.shareType, App.shareFile.getAbsolutePath());
								break;
							}
						}
					}
				}
			} else if (action.equals(NotifyActions.notifyUploadShowPhotoMsgResult)) {
				if (intent != null) {
					Message2 msg = (Message2) intent.getSerializableExtra("msg");
					String fileId = (String) intent.getSerializableExtra("file_id");
					// With a message and a non-empty file id, the photo is sent with no length and
					// the audio flag false, and the file id fills the id and both trailing
					// arguments. Any other case reports error 503 as a non-audio failure.
					if (msg != null) {
						if (!TextUtils.isEmpty(fileId)) {
							activity.sendMediaMessage(msg.getFilePath(), fileId,
									null, false, null,
									fileId, fileId);
							return;
						}
					}
					activity.reportMediaError(null, false, 503);
				}
			} else if (action.equals(NotifyActions.notifyUploadShowAudioResult)) {
				if (intent != null) {
					Message2 msg = (Message2) intent.getSerializableExtra("msg");
					String fileId = (String) intent.getSerializableExtra("file_id");
					// This follows the photo flow, except that the message's file length and the
					// audio flag true are passed, and failures are reported as audio.
					if (msg != null) {
						if (!TextUtils.isEmpty(fileId)) {
							activity.sendMediaMessage(msg.getFilePath(), fileId,
									msg.getFileLen(), true, null,
									fileId, fileId);
							return;
						}
					}
					activity.reportMediaError(null, true, 503);
				}
			}
		}

	}
}
