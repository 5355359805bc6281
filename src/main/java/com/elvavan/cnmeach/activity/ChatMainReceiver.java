/*
 * Takes the chat service's broadcast notifications and applies each one to the ChatMain screen it
 * was built with, by changing that activity's fields and calling its view methods. The constructor
 * adds every action it reacts to on the filter inherited from ChatBroadCast. onReceive checks
 * givingGifts first, then handles the remaining actions inside a guard for a non-null, non-empty
 * action. Most branches read extras under fixed keys such as "info", "user", "jid" and "code", and
 * share ChatMain state such as currentUser, refuseCount and waitState. The two helper methods send
 * requests: one by broadcast, the other through LooveeService commands.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;
import net.dalrira.ChatBroadCast;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.ProfileDetail;
import net.dalrira.ShopItem;
import net.calnovan.LooveeService;

final class ChatMainReceiver extends ChatBroadCast {
	/**
	 * The activity whose fields and methods every branch reads and writes.
	 */
	final ChatMain chatMain;

	public ChatMainReceiver(ChatMain chatMain, Activity activity) {
		super(activity);
		this.chatMain = chatMain;

		// These are the actions onReceive compares against, so a new branch there needs its action
		// added here as well.
		filter.addAction(NotifyActions.kickoutUserSuccess);
		filter.addAction(NotifyActions.kickoutUserFail);
		filter.addAction(NotifyActions.enterChatroomSuccess);
		filter.addAction(NotifyActions.needResumeChatroomScene);
		filter.addAction(NotifyActions.enterChatroomFail);
		filter.addAction(NotifyActions.setDndModeSuccess);
		filter.addAction(NotifyActions.userExitChatroom);
		filter.addAction(NotifyActions.getGiftsList);
		filter.addAction(NotifyActions.userAcceptMyInvitation);
		filter.addAction(NotifyActions.praiseUserSuccess);
		filter.addAction(NotifyActions.praiseUserFail);
		filter.addAction(NotifyActions.kickoutByUser);

		filter.addAction(NotifyActions.getMyDateRecords);
		filter.addAction(NotifyActions.userIsTalking);
		filter.addAction(NotifyActions.networkOutOfService);
		filter.addAction(NotifyActions.getRechargePackageList);
		filter.addAction(NotifyActions.needToEnterChatRoom);

		filter.addAction(NotifyActions.userGiveGifts);
		filter.addAction(NotifyActions.receiveLeaveMessage);
		filter.addAction(NotifyActions.userTypingStateChange);
		filter.addAction(NotifyActions.changeUserStateSuccess);
		filter.addAction(NotifyActions.refuseInviteResult);
		filter.addAction(NotifyActions.givingGifts);

		filter.addAction(NotifyActions.notifyChatmainSendNewMessageSuccess);
		filter.addAction(NotifyActions.addUserBlackListResult);
		filter.addAction(NotifyActions.delUserBlackListResult);
	}

	/**
	 * Sends the recharge package request only when App.checkNetAndLogin() passes. Otherwise it
	 * silently does nothing.
	 */
	public void broadcastOnline() {
		if (App.checkNetAndLogin()) {
			chatMain.sendBroadcast(new Intent(
					NotifyActions.actionRequestRechargePackage));
		}
	}

	/**
	 * Runs two independent checks, and both can fire in one call. With no current user but a car
	 * item, it sends command 0 with the car item's description and "0". Then, if the launching
	 * intent has "sitdown" set to true, it sends command 3 with the current user's sit-down id and
	 * key.
	 */
	public void requestSitdownInfo() {
		if (chatMain.currentUser == null && chatMain.carItem != null) {
			LooveeService.dispatchCommand(
					0,
					chatMain.carItem.getDescription(), null, "0");
		}
		// This branch reads currentUser directly, so it expects currentUser to be set whenever the
		// launching intent carries sitdown=true.
		if (chatMain.getIntent().getBooleanExtra("sitdown", false)) {
			LooveeService.dispatchCommand(
					3,
					chatMain.currentUser.getSitdownId(), chatMain.currentUser.getSitdownKey(), null);
		}
	}

	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		// Stores the gift in the static ChatMain.currentGift, which GiftResultReceiver later
		// reports and clears when the give succeeds or fails. The car animation plays only when
		// the broadcast "jid" equals the current user's host.
		if (action.equals(NotifyActions.givingGifts)) {

			String original = intent.getStringExtra("jid");
			ChatMain.currentGift = (ShopItem) intent
					.getSerializableExtra("gift");

			chatMain.waitingGift = false;

			if (chatMain.currentUser != null
					&& chatMain.currentUser.getHost().equals(original)) {
				chatMain.showCarAnim(ChatMain.currentGift);
			}

		} else {
			if (null != action && action.length() > 0) {
				if (action.equals(NotifyActions.kickoutUserSuccess)) {
					chatMain.kickoutSucceeded = true;
				} else if (action.equals(NotifyActions.kickoutUserFail)) {
					// A missing code defaults to 404, so a failure without a code shows the
					// chat_main_hicking_msg_noline toast. Code 405 goes to handleKickoutRefused,
					// and any other code does nothing.
					int errorCode = intent.getIntExtra("code",
							404);
					if (errorCode == 404) {
						Toast.makeText(
								chatMain,
								R.string.chat_main_hicking_msg_noline, Toast.LENGTH_SHORT)
								.show();
					} else if (errorCode == 405) {
						chatMain.handleKickoutRefused();
					}
				} else if (action.equals(NotifyActions.enterChatroomSuccess)) {
					UserInfo2 user = (UserInfo2) intent
							.getSerializableExtra("info");

					// Removing before re-posting keeps a single pending 10010 message, so repeated
					// success broadcasts restart the 3000 ms delay instead of stacking.
					chatMain.seatHandler.removeMessages(10010);
					chatMain.seatHandler.sendEmptyMessageDelayed(
							10010, 3000);

					// A user with a blank host only refreshes the shown info. Otherwise there are
					// three cases. If the host matches currentUser, the seats are refreshed. If a
					// seat is taken, the seats are refreshed. If neither, the screen posts 1104,
					// drops cachedRoomInfo, adopts the user and resets the scene.
					if (user != null
							&& StringUtils.isBlank(user
									.getHost())) {
						chatMain.updateUserInfo(user);
						if (chatMain.isSeatTaken()) {
						}
					} else {
						if (chatMain.currentUser != null
								&& !StringUtils.isBlank(chatMain.currentUser.getHost())
								&& chatMain.currentUser.getHost().equals(
										user.getHost())) {
							chatMain.refreshSeats();
							// For a locked user, shows seat unlock states 20 and 21 on ownerSeat,
							// then clears the lock on the object and unpins it through
							// App.setTaskPinned.
							if (user.isLocked()) {
								chatMain.showSeatUnlock(20, chatMain.ownerSeat);
								chatMain.showSeatUnlock(21, chatMain.ownerSeat);
								user.setLocked(false);
								App.setTaskPinned(user, false);
							}

						} else {
							if (chatMain.isSeatTaken()) {
								chatMain.refreshSeats();
							} else {
								Message msg = chatMain.animationHandler
										.obtainMessage();
								msg.what = 1104;
								chatMain.animationHandler.sendMessage(msg);
								chatMain.cachedRoomInfo = null;
								if (user != null) {
									chatMain.updateUserInfo(user);
									chatMain.currentUser = user;
								}
								chatMain.resetChatScene();
							}

						}

						// This invitation reset is repeated in the needResumeChatroomScene,
						// needToEnterChatRoom and userAcceptMyInvitation branches. It zeroes
						// refuseCount, hides the turn layout with "0", shows unlock state 15 on
						// waitSeat only while waitState is 0, and holds the seat state "0".
						chatMain.refuseCount = 0;
						chatMain.hideTurnLayout("0");
						if (chatMain.waitState == 0) {
							chatMain.showSeatUnlock(
									15, chatMain.waitSeat);
						}
						chatMain.holdSeatState("0");
					}

				} else if (action.equals(NotifyActions.needResumeChatroomScene)) {
					UserInfo2 user = (UserInfo2) intent
							.getSerializableExtra("info");
					// When "info" is null the screen shows a toast and calls finish(). finish()
					// does not return from this method, so the reset below still runs.
					if (user != null) {
						chatMain.currentUser = user;
						chatMain.updateUserInfo(user);
					} else {
						ToastUtil.getInstance().showCenterToast(
								chatMain.getResources().getString(
										R.string.string_chanmain_network_out_tips));
						chatMain.finish();
					}
					chatMain.refuseCount = 0;
					chatMain.hideTurnLayout("0");
					if (chatMain.waitState == 0) {
						chatMain.showSeatUnlock(15,
								chatMain.waitSeat);
					}
					chatMain.holdSeatState("0");

				} else if (action.equals(NotifyActions.enterChatroomFail)) {
					int code = intent.getIntExtra("code", -1);

					switch (code) {
					default:
						break;
					}
				} else if (action.equals(NotifyActions.needToEnterChatRoom)) {
					// Sends command 3 with the received user's sit-down id and key, which matches
					// the sitdown path of requestSitdownInfo, and then performs the shared reset.
					UserInfo2 u = (UserInfo2) intent
							.getSerializableExtra("info");
					LooveeService.dispatchCommand(
							3, u.getSitdownId(),
							u.getSitdownKey(), null);

					chatMain.refuseCount = 0;
					chatMain.hideTurnLayout("0");

					if (chatMain.waitState == 0) {
						chatMain.showSeatUnlock(15,
								chatMain.waitSeat);
					}

					chatMain.holdSeatState("0");

				} else if (action.equals(NotifyActions.setDndModeSuccess)) {
					// Updates the DND state first, and only after that clears dndPending.
					chatMain.updateDndState();
					chatMain.dndPending = false;
				} else if (action.equals(NotifyActions.userExitChatroom)) {

					// Switches the info area back to user_right_info and hides the organisation,
					// tag and rank views, because the owner is no longer seated.
					UserInfo2 user = (UserInfo2) intent
							.getSerializableExtra("user");

					chatMain.findViewById(R.id.user_right_info).setVisibility(View.VISIBLE);
					chatMain.chatInfoView.setVisibility(View.GONE);
					chatMain.orgIconView.setVisibility(View.GONE);
					chatMain.hideViewById(R.id.org_name_tv);
					chatMain.orgLevelView.setVisibility(View.GONE);
					chatMain.tagView.setVisibility(View.GONE);
					chatMain.rankView.setVisibility(View.GONE);

					chatMain.ownerSeated = false;

					// Shows unlock state 7 on ownerSeat only while sitdownState is below 3 and the
					// leaving user's host is empty.
					if (chatMain.sitdownState < 3) {
						if (user.getHost().length() == 0) {
							chatMain.showSeatUnlock(7,
									chatMain.ownerSeat);
						}
					}

					// The record is updated with false when no user came with the broadcast or
					// when the user equals currentUser.
					if (user == null || user.equals(chatMain.currentUser)) {
						chatMain.updateRecord(false);
					}

				} else if (action.equals(NotifyActions.userAcceptMyInvitation)) {

					UserInfo2 user = (UserInfo2) intent
							.getSerializableExtra("user");
					// A null user skips the sit-down command, but the reset below still runs.
					// Unlike the other reset branches, this one leaves refuseCount unchanged.
					if (user != null) {
						LooveeService.dispatchCommand(
								3,
								user.getSitdownId(), user.getSitdownKey(), null);
					}

					chatMain.hideTurnLayout("0");
					if (chatMain.waitState == 0) {
						chatMain.showSeatUnlock(15,
								chatMain.waitSeat);
					}
					chatMain.holdSeatState("0");

				} else if (action.equals(NotifyActions.praiseUserSuccess)) {
					Toast.makeText(chatMain, R.string.chat_main_evaluate_success_tips, Toast.LENGTH_SHORT).show();
					// The success toast always shows, but the evaluate notice for praiseTarget
					// appears only while the screen is in the foreground.
					if (!chatMain.isBackground) {
						chatMain.showEvaluateNoticeIfNecessary(chatMain.praiseTarget);
					}
				} else if (action
						.equals(NotifyActions.praiseUserFail)) {

				} else if (action.equals(NotifyActions.kickoutByUser)) {
					UserInfo2 user = (UserInfo2) intent
							.getSerializableExtra("user");

				} else if (action.equals(NotifyActions.userIsTalking)) {
					// A null "str_talker" means the mic was released. The screen marks it free,
					// resumes music only in the foreground with music enabled, and calls
					// onMicReleased. Any talker marks the mic busy, sets the mic view to state 1,
					// pauses music, stops voice playback and disables the talk button, whether or
					// not the screen is in the background.
					if (intent.getStringExtra("str_talker") == null) {
						chatMain.micFree = true;

						if (!chatMain.isBackground && chatMain.musicPlayer != null
								&& ChatMain.musicEnabled) {
							chatMain.musicPlayer.start();
						}
						chatMain.onMicReleased();
					} else {
						chatMain.micBusy = true;
						chatMain.micFree = false;
						chatMain.updateMic(
								chatMain.micView.getId(), 1);

						if (chatMain.musicPlayer != null
								&& chatMain.musicPlayer.isPlaying()) {
							chatMain.musicPlayer.pause();

						}

						if (chatMain.voicePlayer != null) {
							chatMain.voicePlayer.stop();
						}

						chatMain.talkButton.setEnabled(false);
					}
				} else if (action.equals(NotifyActions.networkOutOfService)) {
					ToastUtil.getInstance().showCenterToast(
							chatMain.getString(R.string.string_network_out_tips));
				} else if (action.equals(NotifyActions.getRechargePackageList)) {
					String gold = intent.getStringExtra("gold");
					String yuanbao = intent.getStringExtra("yuanbao");

					// The amount is parsed only when isNumeric passes, but the label always uses
					// the raw string. For example, gold "120" sets goldAmount to 120 and replaces
					// "#" in string_gold_format with "120". The static goldLabel is updated even
					// when goldText is null.
					if (!StringUtils.isBlank(gold)) {
						if (chatMain.isNumeric(gold)) {
							chatMain.goldAmount = Integer.parseInt(gold);
						}

						if (chatMain.goldText != null) {
							chatMain.goldText.setText(chatMain.getString(
									R.string.string_gold_format).replace("#",
									gold));
						}
						ChatMain.goldLabel = chatMain.getString(
								R.string.string_gold_format)
								.replace("#", gold);
					}

					if (!StringUtils.isBlank(yuanbao)) {
						if (chatMain.isNumeric(yuanbao)) {
							chatMain.yuanbaoAmount = Integer.parseInt(yuanbao);
						}
					}
				} else if (action.equals(NotifyActions.userTypingStateChange)) {
					String jid = intent.getStringExtra("jid");
					// Keeps only the part before the first "/", so "abc/xyz" becomes "abc" before
					// it is compared with the host.
					if (jid.indexOf("/") != -1) {
						jid = jid.substring(0, jid.indexOf("/"));
					}

					boolean state = intent.getBooleanExtra("state", false);

					if (chatMain.currentUser != null
							&& !StringUtils.isBlank(chatMain.currentUser.getHost())) {
						if (chatMain.currentUser.getHost().equals(jid)) {
							// Typing posts what 1 with arg1 4 to animationHandler. Stopping posts
							// 1104, the same message used when entering the room.
							if (state) {
								Message msg = chatMain.animationHandler.obtainMessage();
								msg.what = 1;
								msg.arg1 = 4;
								chatMain.animationHandler.sendMessage(msg);
							} else {
								Message msg = chatMain.animationHandler.obtainMessage();
								msg.what = 1104;
								chatMain.animationHandler.sendMessage(msg);
							}

						}
					}

				} else if (action.equals(NotifyActions.refuseInviteResult)) {
					boolean result = intent.getBooleanExtra("result", false);
					// Only a true result counts as a refusal. While sitdownCount is below 3, the
					// exact test for 2 fires once, on the second counted refusal, showing unlock
					// state 14 and marking the seat "1". It does not fire again until a reset sets
					// refuseCount back to 0.
					if (result) {
						chatMain.refuseCount++;
					}

					chatMain.refreshTurnLayout("1");
					if (chatMain.sitdownCount < 3) {
						if (chatMain.refuseCount == 2) {
							chatMain.showSeatUnlock(14,
									chatMain.ownerSeat);
							chatMain.markSeatState("1");
						}
					}

				} else if (action.equals(NotifyActions.userGiveGifts)) {
					ShopItem gift = (ShopItem) intent
							.getSerializableExtra("gift");
					// The recipient id is taken from getOriginalPrice with any "/" suffix removed.
					// The gift description is used as a message id for the sessionStore lookup.
					String to = gift.getOriginalPrice();
					if (to.indexOf("/") != -1) {
						to = to.substring(0, to.indexOf("/"));
					}

					if (gift != null
							&& gift.getDescription() != null
							&& chatMain.currentUser != null
							&& !chatMain.currentUser.getHost().equals(
									"")) {
						Message2 msg = App.sessionStore.getMessageById(gift.getDescription());
						if (msg != null
								&& chatMain.currentUser.getHost().equals(
										msg.getJid())) {
							chatMain.showTipDialog(msg);
						}
					}

					// Seats are refreshed only when the recipient differs from the current user's
					// host and App.findTask(to) returns a user.
					if (chatMain.currentUser != null
							&& !chatMain.currentUser.getHost().equals("")
							&& to.equals(chatMain.currentUser.getHost())) {
					} else {
						UserInfo2 user = App.findTask(to);
						if (user != null) {
							chatMain.refreshSeats();
						}
					}

				} else if (action.equals(NotifyActions.receiveLeaveMessage)) {

					Message2 msg = (Message2) intent
							.getSerializableExtra("msg");
					// A broadcast without a message ends onReceive here.
					if (msg == null) {
						return;
					}

					// A plaza-at message is kept in atMessage, and its subject is shown in the at
					// dialog.
					if (msg.isPlazaat()) {
						final Message2 message = msg;
						chatMain.atMessage = message;
						chatMain.showAtDialog(msg.getSubject());
					}

					if (msg.getExtraP() != null) {
						ProfileDetail profile = msg.getExtraP();
						// The recipient is the school text before the first "/". Without a "/", to
						// stays "" and that is what gets passed to App.findTask. The profile
						// nickname serves as the message id that is looked up.
						int index = profile.getSchool().indexOf("/");
						String to = "";
						if (index != -1) {
							to = profile.getSchool().substring(0, index);
						}
						if (profile != null
								&& profile.getNickName() != null
								&& chatMain.currentUser != null
								&& !chatMain.currentUser.getHost().equals(
										"")) {
							Message2 m = App.sessionStore.getMessageById(profile
									.getNickName());
							if (m != null
									&& chatMain.currentUser.getHost().equals(
											m.getJid())) {
								chatMain.showTipDialog(m);
							}
						}

						UserInfo2 user = App.findTask(to);
						if (user != null) {
							chatMain.refreshSeats();
						}
					}

				} else if (action
						.equals(NotifyActions.notifyChatmainSendNewMessageSuccess)) {
					chatMain.showNewMsg((Message2) intent
							.getSerializableExtra("message"));
				} else if (action
						.equals(NotifyActions.addUserBlackListResult)) {
					// Adding to the blacklist marks currentUser dirty when the jid equals its
					// host. This add branch requires a non-empty jid, while the removal branch
					// below only requires a non-null one.
					String jid = intent.getStringExtra("jid");
					String statusCode = intent.getStringExtra("code");
					if (null != jid && jid.length() > 0) {
						if (chatMain.currentUser != null
								&& jid.equals(chatMain.currentUser.getHost())) {
							chatMain.currentUser.dirty = true;
						}

					}
				} else if (action
						.equals(NotifyActions.delUserBlackListResult)) {
					String jid = intent.getStringExtra("jid");
					if (null != jid) {
						if (chatMain.currentUser != null
								&& jid.equals(chatMain.currentUser.getHost())) {
							// Removing the user from the blacklist clears the dirty flag that the
							// add result set.
							chatMain.currentUser.dirty = false;
						}
					}

				}

			}

		}
	}

}
