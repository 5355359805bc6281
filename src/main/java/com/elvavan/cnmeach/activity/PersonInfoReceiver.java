/*
 * Routes broadcasts for the profile screen, by action name, to methods and fields of its
 * NewPersonInfo owner. Many branches only refresh one part of the screen, such as the avatar, gift
 * icons, honors or photos. Others send follow-up broadcasts: a request for extra user info once
 * the user's own info arrives, and a request for user info again after sworn changes. Lottery and
 * vote results are shown in one-button dialogs.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;
import net.dalrira.VoteInfo;

/**
 * Dispatches the owner's broadcast actions by name. hideLoading runs first for every non-null
 * intent, whatever the action.
 */
class PersonInfoReceiver extends BroadcastReceiver {

	final NewPersonInfo owner;

	PersonInfoReceiver(NewPersonInfo newPersonInfo) {
		owner = newPersonInfo;
	}

	@Override
	public void onReceive(Context context, final Intent intent) {
		if (intent != null) {

			// The action is compared with equals directly, so every intent delivered here is
			// expected to carry an action.
			String action = intent.getAction();		
			
			owner.hideLoading();

			if (action.equals(NotifyActions.downloadIconSuccess)) {

				String path = intent
						.getStringExtra("path");
				// The avatar reloads only when the download reports a non-blank path. Any
				// exception from loadAvatar is printed and swallowed, so the receiver still
				// returns normally.
				if (!StringUtils.isBlank(path)) {
					try {
						owner.loadAvatar();
					} catch (Exception e) {								
						e.printStackTrace();
					}
				}
			} else if (action.equals(NotifyActions.downloadVoiceFileResult)) {
				// Once the owner is stopped, the downloaded voice file is neither stored nor
				// played.
				if (!owner.isStopped) {
					owner.voicePath = intent.getStringExtra("fileLocalPath");
					owner.playVoice(owner.voicePath);
				}							
			} else if (action.equals(NotifyActions.getMyInfomation)) {
				Intent requestIntent = new Intent(
						NotifyActions.actionRequestUserExtraInfomation);
				owner.sendBroadcast(requestIntent);
				// The entrance effect is shown only when the last leave-message broadcast did not
				// mark an invite. inviteMessage is set in the receiveLeaveMessage branch below.
				if (owner.inviteMessage) {

				} else {
					owner.showEntranceEffect(owner.userProfile);
				}
			} else if (action.equals(NotifyActions.getMyExtraInfomation)) {

				owner.notifyAvatarUpdate();

			} else if (action.equals(NotifyActions.downloadGiftPictureSuccess)) {
				owner.bindGiftIcons();
			}  else if (action.equals(NotifyActions.receiveLeaveMessage)) {
				// The flag defaults to false when the extra is absent.
				owner.inviteMessage = intent.getBooleanExtra(
						"isInviteMessage", false);
				owner.registerActionReceiver();
			} else if (action.equals(NotifyActions.getMyPoints)) {
				// nothing to do for this action here
			} else if (action.equals(NotifyActions.getRechargePackageList)) {
				if (!StringUtils.isBlank(intent.getStringExtra("gold"))) {
				}

			} else if (action
					.equals(NotifyActions.getFreeGoldPackageList)) {
				// Message 1 is posted only while free gold is enabled and not yet handled.
				// Removing any pending copy first leaves at most one message 1 in the queue.
				if (App.freeGoldEnabled && !App.freeGoldHandled) {								
					owner.uiHandler.removeMessages(1);
					owner.uiHandler
							.sendEmptyMessage(1);
				}
			}else if (action.equals(NotifyActions.loginSuccess)) {
				owner.registerActionReceiver();
			} else if (action.equals(NotifyActions.notifyUiSetTitlesResult)) {
				owner.bindHonors();
			} else if (action.equals(NotifyActions.notifyLotterySuccess)) {

                // The lottery image loads only when one is stored. The dialog is shown either way.
                if (!TextUtils.isEmpty(App.lotteryImage)) {

                    owner.activityAnimImage.loadImage(App.getFileId(App.lotteryImage),
                            false, true, 0f,
                            "NewPersonInfo");

                }

                final String title = intent.getStringExtra("title");

                final String desc = intent.getStringExtra("desc");

                final CustomDialog dialog = CustomDialog
                        .newOneButtonDialog(owner, false);

                dialog.setMessage(desc);
                dialog.setTitle(title);

                dialog.show();

                owner.activityAnimImage.setOnClickListener(owner);

                // The stored lottery fields are cleared after showing, so a later broadcast
                // without fresh values loads no image.
                App.lotteryText = "";
                App.lotteryImage = "";
                App.lotteryLink = "";
                App.lotteryExtra = "";					

			} else if (action
					.equals(NotifyActions.actionRequestActivityVoteSuccess)) {
				Bundle bundle = intent.getBundleExtra("data");

				// getSerializable is called on the "data" bundle directly, so this action must
				// carry that bundle.
				VoteInfo info = (VoteInfo) bundle.getSerializable("vote");

				if (info != null) {

					owner.userProfile.setVoteInfo(info);

					// A missing or unparsable type counts as 0. Only type 3 wires the send-voice
					// view's click listener to the owner.
					int type = NumberParser.parseIntOrDefault(info.getType(),0);

					if (type == 3) {
						owner.sendVoiceIntent.setOnClickListener(owner);
					}

					final CustomDialog dialog = CustomDialog
							.newOneButtonDialog(owner, false);

					dialog.setMessage(info.getMessage());
					dialog.setTitle(info.getTitle());
					dialog.show();
				}
			}  else if (action
					.equals(NotifyActions.notifyGetUserPhotoList)) {

				NewPersonInfo.access$4100(owner, intent);
				
				// hideLoading runs again here after the photo list has been handed over, having
				// already run at the top.
				owner.hideLoading();
			} else if (action.equals(NotifyActions.notifyGetSwornComplete)) {
				Intent requestIntent = new Intent(
						NotifyActions.actionRequestUserInfomation);
				owner.sendBroadcast(requestIntent);
			} else if (action.equals(NotifyActions.notifySwornBroken)) {
				Bundle bundle = intent.getBundleExtra("data");

				SwornInfo swornInfo = (SwornInfo) bundle
						.getSerializable("intimate");

				// User info is requested again only when the broken sworn record has a non-empty
				// id.
				if (!TextUtils.isEmpty(swornInfo.getId())) {
					Intent requestIntent = new Intent(
							NotifyActions.actionRequestUserInfomation);
					owner.sendBroadcast(requestIntent);
				}
			}

		}
	}

}
