/*
 * Handles all FriendInfo broadcasts from NotifyActions in one receiver, branching on the intent
 * action. It updates state shared with the activity: the static FriendInfo.currentUser and
 * datingRequested, message 0 on mainHandler, voiceFilePath, and several views. A profile load
 * redraws every section. Presence updates switch the online and offline controls, but only for the
 * user on screen. A leave-message posts a delayed message 0, and any invitation outcome clears the
 * pending flag and removes that message. Favourite and blacklist results show toasts and call
 * broadcastRemoveFriend on success.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

class FriendInfoReceiver extends BroadcastReceiver {
	final FriendInfo friendInfo;

	FriendInfoReceiver(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Each branch calls action.equals, so every delivered intent must carry a non-null action.
		if (intent != null) {
			String action = intent.getAction();
			if (action.equals(NotifyActions.getUserInfomation)) {


				// Loading is hidden and the notify button re-enabled before the user extra is
				// checked, so this happens even when the extra is missing.
				this.friendInfo.hideLoading();
				this.friendInfo.findViewById(R.id.btn_notify).setClickable(true);

				UserInfo2 user = (UserInfo2) intent
						.getSerializableExtra("user");
				// When the extra is null, currentUser keeps its earlier value. The refresh calls
				// below still run and read it, so it must already have been set.
				if (user != null) {
					FriendInfo.currentUser = user;
					friendInfo.refreshProfile();
				}

				friendInfo.onSectionRefreshed();

				this.friendInfo.onGrabSuccess(FriendInfo.currentUser.getAvatarUrl());

				friendInfo.refreshRecordBlock();
				friendInfo.refreshDetails();
				friendInfo.onPrepareLayout();
				friendInfo.refreshVoice();
			} else if (action.equals(NotifyActions.deleteToMeFavoriteSuccess)) {
				FriendInfo.datingRequested = false;
			} else if (action.equals(NotifyActions.receiveLeaveMessage)) {
				boolean accepted = intent.getBooleanExtra("show", true);

                // Posts message 0 to run after 40*1000 = 40000 ms. Each leave-message posts one
                // more; the reject, accept and cancel branches remove every pending message 0.
                friendInfo.mainHandler.sendEmptyMessageDelayed(0, 40*1000);

			} else if (action.equals(NotifyActions.receivePresence)) {
				boolean onlineStatus = intent.getBooleanExtra("state", false);
				String jid = intent.getStringExtra("jid");

				if (!TextUtils.isEmpty(jid)) {
					// Drops everything from the first "/" onward, so a jid such as "name/res"
					// becomes "name" before it is compared with the shown user's jid.
					String parseJid = jid.indexOf("/") != -1 ? jid.substring(0,
							jid.indexOf("/")) : jid;
					if (parseJid
							.equals(FriendInfo.currentUser.getJid())) {
						// Online shows the dating button and hides the offline-message button;
						// offline does the reverse, so exactly one of the two is visible.
						if (onlineStatus) {
							this.friendInfo.findViewById(R.id.btn_offline_msg)
									.setVisibility(View.GONE);
							this.friendInfo.findViewById(R.id.btn_dating).setVisibility(
									View.VISIBLE);

							this.friendInfo.onlineStatusImageView
									.setBackgroundResource(R.drawable.state2_online);
							this.friendInfo.onlineTextView
									.setText(R.string.string_friend_info_online);
						} else {
							this.friendInfo.findViewById(R.id.btn_offline_msg)
									.setVisibility(View.VISIBLE);
							this.friendInfo.findViewById(R.id.btn_dating).setVisibility(
									View.GONE);

							this.friendInfo.onlineStatusImageView
									.setBackgroundResource(R.drawable.state2_offline);
							this.friendInfo.onlineTextView
									.setText(R.string.string_friend_info_offline);
						}
					}
				}
			} else if (action.equals(NotifyActions.userRejectMyInvitation)) {
				// Reject, accept and cancel are handled the same way: the pending-date flag is
				// cleared and the delayed message 0 is dropped.
				FriendInfo.datingRequested = false;
				this.friendInfo.mainHandler.removeMessages(0);
			} else if (action.equals(NotifyActions.userAcceptMyInvitation)) {
				FriendInfo.datingRequested = false;
				this.friendInfo.mainHandler.removeMessages(0);
			} else if (action.equals(NotifyActions.cancelMyInvitationSuccess)) {
				FriendInfo.datingRequested = false;
				this.friendInfo.mainHandler.removeMessages(0);
			} else if (action.equals(NotifyActions.downloadGiftPictureSuccess)) {
				String mFromUser = intent.getStringExtra("viewid");
				String path = intent.getStringExtra("path");
				LinearLayout mSendGiftContent = this.friendInfo.receivedGiftContentLayout;

			} else if (action.equals(NotifyActions.getAddFavoriteResult)) {
				// A missing code defaults to 1, which gives the failure toast. Code 0 is success,
				// and 500 to 502 show nothing.
				int code = intent.getIntExtra("code", 1);
				switch (code) {
					case 0:
						ToastUtil.getInstance().showCenterToast(
								friendInfo.getString(R.string.add_favourite_success));
						this.friendInfo.broadcastRemoveFriend();
						break;
					case 500:
					case 501:
					case 502:
						break;
					default:
						ToastUtil.getInstance().showCenterToast(
								friendInfo.getString(R.string.add_favourite_fail));
						break;
				}
			} else if (action.equals(NotifyActions.getDeleteFavoriteResult)) {
				int code = intent.getIntExtra("code", 1);
				switch (code) {
					case 0:
						ToastUtil.getInstance().showCenterToast(
								friendInfo.getString(R.string.cancle_favourite_success));
						this.friendInfo.broadcastRemoveFriend();
						break;
					case 500:
					case 501:
					case 502:
						break;
					default:
						ToastUtil.getInstance().showCenterToast(
								friendInfo.getString(R.string.cancle_favourite_fail));
						break;
				}
			} else if (action.equals(NotifyActions.downloadVoiceFileResult)) {
				// The path is kept on the activity even when blank; playback starts only for a
				// non-blank path.
				friendInfo.voiceFilePath = intent.getStringExtra("fileLocalPath");

				if (!StringUtils.isBlank(this.friendInfo.voiceFilePath)) {
					this.friendInfo.playVoice(this.friendInfo.voiceFilePath);
				}
			}else if(action.equals(NotifyActions.addUserBlackListResult)){
				String jid = intent.getStringExtra("jid");
				String code = intent.getStringExtra("code");
				// A non-empty jid means success. Without one, code "500" or "501" shows an error
				// toast, and any other code, or null, shows nothing.
				if(jid!=null && jid.length() > 0){
					ToastUtil.getInstance().showCenterToast(friendInfo.getString(R.string.string_add_black_list_tost_text));
					this.friendInfo.broadcastRemoveFriend();
				}else if(code!=null){
					if(code.equals("500")){
						ToastUtil.getInstance().showCenterToast(friendInfo.getString(R.string.string_error_title));
					}else if(code.equals("501")){
						ToastUtil.getInstance().showCenterToast(friendInfo.getString(R.string.string_error_title1));
					}
				}
			}else if(action.equals(NotifyActions.delUserBlackListResult)){
				String jid = intent.getStringExtra("jid");
				// Only success is reported. A missing or empty jid shows nothing.
				if(jid!=null && jid.length() > 0){
					ToastUtil.getInstance().showCenterToast(friendInfo.getString(R.string.string_del_black_list_success_text));
					this.friendInfo.broadcastRemoveFriend();
				}
			}
		}
	}
}
