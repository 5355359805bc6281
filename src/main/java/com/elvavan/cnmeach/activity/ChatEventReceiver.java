/*
 * Receives app-wide broadcasts and branches on the intent action, writing results straight into
 * the owning ChatMain's fields and calling its UI methods. Dating-task actions switch the task
 * views and flags. Download actions find the pending row holder by file id in the chat adapter,
 * then refresh the list. Scene purchase and scene-list results update chatMain.sceneList, and
 * favourite results update userInfo, chatUser and the stored session user. Most branches reach
 * chatMain's views and fields with no null check, so those must exist before a matching broadcast
 * arrives.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ChatItemViewHolder;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ChatScene2;
import net.dalrira.UserInfo2;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

class ChatEventReceiver extends BroadcastReceiver {
    final ChatMain chatMain;
    
    ChatEventReceiver(ChatMain chatmain) {
        super();
    	chatMain = chatmain;
    }
    
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// A null intent carries no action, so there is nothing to dispatch.
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (action.equals(NotifyActions.userStatusChange)) {
			// -1 marks a missing extra, so onUserStatusChanged only runs for a status that was
			// actually sent.
			int status = intent.getIntExtra("status", -1);
			if (status != -1) {
				chatMain.onUserStatusChanged(status);
			}
		} else if (action.equals(NotifyActions.getRecommendDateUserList)) {
			// Ignored once chatMain has started closing.
			if (chatMain.isClosing) {
				return;
			}
			UserInfo2 user = (UserInfo2) intent.getSerializableExtra("user");
			if (chatMain.chatUser != null && StringUtils.isBlank(chatMain.chatUser.getHost())) {
			}
		} else if (action.equals(NotifyActions.newDatingTaskArrived)) {
			UserInfo2 user = (UserInfo2) intent.getSerializableExtra("task");
			// Task state is reset before acceptsTasks is checked, so it is cleared even when the
			// new user is not adopted or shown.
			chatMain.resetTaskState();
			if (chatMain.acceptsTasks) {
				chatMain.chatUser = user;
				chatMain.showUser(user);
			}
		} else if (action.equals(NotifyActions.datingTaskFinished)) {
			// The finishing intent is kept on chatMain and also handed to showTaskResult. The task
			// views are hidden first, then the result is shown and user_right_info is made
			// visible, and taskActive is cleared last.
			chatMain.finishedTaskIntent = intent;
			chatMain.taskRunning = false;
			chatMain.taskInfoView.setVisibility(View.GONE);
			chatMain.taskTipView.setVisibility(View.GONE);
			chatMain.taskTimerView.setVisibility(View.GONE);
			chatMain.taskActionView.setVisibility(View.GONE);
			chatMain.hideViewById(R.id.org_name_tv);
			chatMain.taskFooterView.setVisibility(View.GONE);
			chatMain.showTaskResult(intent);
			chatMain.findViewById(R.id.user_right_info).setVisibility(View.VISIBLE);
			chatMain.taskActive = false;
		} else if (action.equals(NotifyActions.downloadAttachmentSuccess)) {
			String fileId = intent.getStringExtra("fileid");
			// The pending-holder map is keyed by the "fileid" extra. With no adapter or no holder,
			// only the list refresh below still runs.
			if (chatMain.chatAdapter != null) {
				ChatItemViewHolder holder = (ChatItemViewHolder) chatMain.chatAdapter
						.getPendingImageHolders().get(fileId);
				if (holder != null) {
					if (holder.vipIcon != null) {
						holder.vipIcon.setVisibility(View.GONE);
					}
				}
			}
			chatMain.refreshList();
		} else if (action.equals(NotifyActions.exitChatroomSuccess)) {

		} else if (action.equals(NotifyActions.downloadAudioFileSuccess)) {
			String fileId = intent.getStringExtra("fileid");
			// For audio, the progress bar and gender icon are hidden on the same holder before
			// playVoice starts playing the downloaded clip.
			if (chatMain.chatAdapter != null) {
				ChatItemViewHolder chatItemViewHolder = (ChatItemViewHolder) chatMain.chatAdapter
						.getPendingImageHolders().get(fileId);
				if (chatItemViewHolder != null) {
					chatItemViewHolder.progressBar
							.setVisibility(View.GONE);
					if (chatItemViewHolder.genderIcon != null) {
						chatItemViewHolder.genderIcon
								.setVisibility(View.GONE);
					}
					chatMain.chatAdapter.playVoice(chatItemViewHolder);
				}
			}
			// Runs whether or not a holder was found.
			chatMain.refreshList();
		} else if (action.equals(NotifyActions.downloadAudioFileFail)) {
		} else if (action.equals(NotifyActions.allDatingTaskFinished)) {
			// Closes the whole chat screen.
			chatMain.finish();
		} else if (action.equals(NotifyActions.downloadIconSuccess)) {
		} else if (action.equals(NotifyActions.actionResultBuyDatingSceneBackground)) {
			String sceneId = intent.getStringExtra("id");
			intent.getStringExtra("yingbi");
			// A missing code defaults to 0 and is handled as success.
			int code = intent.getIntExtra("code", 0);
			if (code == 0) {
				if (!StringUtils.isBlank(sceneId)) {
					// Every scene with status 0 and the bought id is set to status 1 and saved
					// under sceneKey. For example, with the list [A:0, B:1], id A turns A to 1,
					// while id B changes nothing because B is already 1.
					for (ChatScene2 data : (ArrayList<ChatScene2>) chatMain.sceneList) {
						if (data.getStatus() == 0
								&& data.getId()
										.equals(sceneId)) {
							data.setStatus(1);
							App.saveChatScene(chatMain.sceneKey, sceneId);
						}
					}
				}
				// The scenes are refreshed on success even when the id was blank.
				chatMain.refreshScenes();
			} else if (code == 801) {
				ToastUtil
						.getInstance()
						.showCenterToast(chatMain.getString(R.string.string_buy_chat_scene_agin));
			} else if (code == 802) {
				ToastUtil
						.getInstance()
						.showCenterToast(chatMain.getString(R.string.string_buy_chat_scene_error));
			} else {
				ToastUtil
						.getInstance()
						.showCenterToast(chatMain.getString(R.string.string_buy_fail_dialog_title));
			}
		} else if (action.equals(NotifyActions.actionResultGetDatingSceneList)) {
			// The old list is emptied before requestScenes refills it, and scenesLoaded is set
			// only after the request is made.
			if (chatMain.sceneList != null
					&& chatMain.sceneList.size() > 0) {
				chatMain.sceneList.clear();
			}

			chatMain.requestScenes();
			chatMain.scenesLoaded = true;
		} else if (action.equals(NotifyActions.notifySendMsgFailed)) {
			// The "id" extra keys the message-holder map. On failure the sending animation stops
			// and levelIcon becomes the failure mark, whose click resends through the adapter's
			// resendClickListener.
			String sid = intent.getStringExtra("id");
			if (!TextUtils.isEmpty(sid)) {
				if (chatMain.chatAdapter != null) {
					ChatItemViewHolder holder = (ChatItemViewHolder) chatMain.chatAdapter
							.getMessageHolders().get(sid);
					if (holder != null) {
						if (holder.animation != null) {
							holder.animation.stop();
						}
						if (holder.levelIcon != null) {
							holder.levelIcon
									.setBackgroundResource(R.drawable.appointment_failure_selector);// 显示叹号
							holder.levelIcon.setVisibility(View.VISIBLE);
							holder.levelIcon
									.setOnClickListener(chatMain.chatAdapter.resendClickListener);
						}
					}
				}
			}
		} else if (action.equals(NotifyActions.receiveMessageReceipt)) {
			// A receipt for the same id hides the levelIcon that a failure would have shown.
			String id = intent.getStringExtra("id");
			if (!TextUtils.isEmpty(id)) {
				if (chatMain.chatAdapter != null) {
					ChatItemViewHolder holder = (ChatItemViewHolder) chatMain.chatAdapter
							.getMessageHolders().get(id);
					if (holder != null) {
						if (holder.levelIcon != null) {
							holder.levelIcon.setVisibility(View.GONE);
						}
					}
				}
			}
		} else if (action
				.equals(NotifyActions.actionNotifyResponseHydrangeaBallResult)) {
			// Here the code arrives as a string, and only "600" triggers handleExpiredRequest.
			String code = intent.getStringExtra("code");
			if (code != null && code.equals("600")) {
				chatMain.handleExpiredRequest();
			}
		} else if (action.equals(NotifyActions.getAddFavoriteResult)) {
			// Loading is hidden and favoriteRequesting is cleared before the code is checked, so a
			// failed result also allows a new request.
			chatMain.hideLoading();
			chatMain.favoriteRequesting = false;
			int code = intent.getIntExtra("code", 0);
			if (code == 0) {
				chatMain.userInfo.setFollowed(true);

				// Only the exact string "true" selects the is-friend toast. The raw extra, even
				// null, is then stored by setFriendState.
				String isFriend = intent.getStringExtra("isfriend");
				if (isFriend != null && isFriend.equals("true")) {
					ToastUtil
							.getInstance()
							.showCenterToast(chatMain.getString(R.string.string_add_favorite_isfriend));
				} else {
					ToastUtil.getInstance().showCenterToast(
							chatMain.getString(R.string.add_favourite_success));
				}
				chatMain.userInfo.setFriendState(isFriend);
				// chatUser is marked selected and the updated userInfo is persisted through
				// sessionStore before the favourite UI is refreshed.
				chatMain.chatUser.setSelected(true);
				App.sessionStore
						.saveUser(chatMain.userInfo);
				chatMain.refreshFavoriteState();
			} else if (code == 803) {// 添加关注失败
				ToastUtil.getInstance().showCenterToast(
						chatMain.getString(R.string.string_add_favorite_fail));
			}
		} else if (action.equals(NotifyActions.getDeleteFavoriteResult)) {
			chatMain.hideLoading();
			// The default here is 100, so a missing code is not treated as success, unlike the add
			// result above.
			int code = intent.getIntExtra("code", 100);
			chatMain.favoriteRequesting = false;
			if (code == 0) {
				chatMain.userInfo.setFollowed(false);
				chatMain.userInfo.setFriendState("false");
				chatMain.chatUser.setSelected(false);
				chatMain.refreshFavoriteState();
				ToastUtil.getInstance().showCenterToast(
						chatMain.getString(R.string.cancle_favourite_success));

			}
		} else if (action.equals(NotifyActions.getUserInfomation)) {
			// Replaces userInfo outright with the user carried in the broadcast.
			chatMain.userInfo = (UserInfo2)intent
					.getSerializableExtra("user");
		} else if (action.equals(NotifyActions.notifyGetTaskShareTextResult)) {
			int code = intent.getIntExtra("code", 0);

			// The share text is kept only on code 0. A missing code also defaults to 0.
			if (code == 0) {
				String text = intent.getStringExtra("text");
				chatMain.shareText = text;
			}
		} else if (action.equals(NotifyActions.notifyGetInvicationResult)) {
			chatMain.hideLoading();
			int code = intent.getIntExtra("code", 0);
			// Codes 101 to 104 each show their own toast. Any other non-zero code shows nothing.
			if (code == 0) {
				chatMain.showInvitation();
			} else {
				if (code == 101) {
					ToastUtil
							.getInstance()
							.showCustomCenterToast(
									chatMain.getResources()
											.getString(
													R.string.string_zhiding_narry_no_cunzai));
				} else if (code == 102) {
					ToastUtil
							.getInstance()
							.showCustomCenterToast(
									chatMain.getResources()
											.getString(
													R.string.string_qingtie_no_ziji));
				} else if (code == 103) {
					ToastUtil
							.getInstance()
							.showCustomCenterToast(
									chatMain.getResources()
											.getString(
													R.string.string_qingtie_you_have));
				} else if (code == 104) {
					ToastUtil
							.getInstance()
							.showCustomCenterToast(
									chatMain.getResources()
											.getString(
													R.string.string_qingtie_you_have_request));
				}
			}
		} else if (action.equals(NotifyActions.notifyToUploadPhoto)) {
			String path = intent.getStringExtra("file_path");
			// The upload runs only when "file_path" is present, using chatMain's current
			// uploadMode.
			if (path != null) {
				chatMain.uploadPhoto(path, chatMain.uploadMode);
			}
		}
	}
}
