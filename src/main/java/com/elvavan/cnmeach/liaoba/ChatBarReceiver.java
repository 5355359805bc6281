/*
 * Matches each broadcast's action against the NotifyActions constants in one if-else chain and
 * applies the result to the ChatBarActivity it holds. The actions cover user status, dating task
 * arrival and completion, audio and attachment downloads, scene purchases and lists, send failures
 * and receipts, favorite changes, invitation results and photo uploads. Result codes arrive as int
 * or string extras and choose between a state update and a centered toast. View holders are looked
 * up through msgUtil, keyed by a file or message id.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ChatBarViewHolder;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.duimianduixiang.R;

import java.util.Iterator;

import net.dalrira.ChatScene2;
import net.dalrira.UserInfo2;
import net.dalrira.NotifyActions;

// Receives notifications for user status changes, dating tasks, file downloads, and exit events.
class ChatBarReceiver extends BroadcastReceiver {
    final ChatBarActivity activity;

    ChatBarReceiver(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action;
        // A null intent is ignored; otherwise exactly one branch runs for the action.
        if (intent != null) {
            action = intent.getAction();
            if (action.equals(NotifyActions.userStatusChange)) {
                // The -1 default marks a missing status extra, and in that case handleStatusChange
                // is not called.
                int userStatus = intent.getIntExtra("status", -1);
                if (userStatus != -1) {
                    ChatBarActivity.handleStatusChange(activity, userStatus);
                }
            } else if (action.equals(NotifyActions.getRecommendDateUserList)) {
                if (!activity.isResumed) {
                    UserInfo2 user = (UserInfo2) intent.getSerializableExtra("user");
                    if (activity.currentUser != null && StringUtils.isBlank(activity.currentUser.getUserId())) {
                    }
                }
            } else if (action.equals(NotifyActions.newDatingTaskArrived)) {
                UserInfo2 user = (UserInfo2) intent.getSerializableExtra("task");
                // Task state is cleared for every arriving task, but the new user becomes
                // currentUser and is handled only when autoExitCanceled is set.
                activity.clearTaskState();
                if (activity.autoExitCanceled) {
                    activity.currentUser = user;
                    ChatBarActivity.handleTaskArrived(activity, user);
                }
            } else if (action.equals(NotifyActions.datingTaskFinished)) {
                // The finishing intent is kept in rightInfoIntent and passed to
                // handleRedPacketIntent, while the chat views are hidden before user_right_info is
                // shown.
                activity.rightInfoIntent = intent;
                activity.isPaused = false;
                activity.exitAnimationView.setVisibility(View.GONE);
                activity.toDistanceView.setVisibility(View.GONE);
                activity.contentFrame.setVisibility(View.GONE);
                activity.chatTitle.setVisibility(View.GONE);
                activity.hideViewById(R.id.org_name_tv);
                activity.matesImage.setVisibility(View.GONE);
                ChatBarActivity.handleRedPacketIntent(activity, intent);
                activity.findViewById(R.id.user_right_info).setVisibility(View.VISIBLE);
                activity.userInfoVisible = false;
            } else if (action.equals(NotifyActions.downloadAttachmentSuccess)) {
                String id = intent.getStringExtra("fileid");
                // The holder lookup is skipped when msgUtil is null, but refreshChatList still
                // runs below.
                if (activity.msgUtil != null) {
                    ChatBarViewHolder holder = (ChatBarViewHolder) activity.msgUtil.getVoiceHolderMap().get(id);
                    if (!(holder == null || holder.leftIndicator == null)) {
                        holder.leftIndicator.setVisibility(View.GONE);
                    }
                }
                activity.refreshChatList();
            } else if (action.equals(NotifyActions.exitChatroomSuccess)) {
            } else if (action.equals(NotifyActions.downloadAudioFileSuccess)) {
                String id = intent.getStringExtra("fileid");
                // On a finished audio download, the loading image is hidden, the right voice
                // animation stopped and the left one started. The file is then played from the
                // path built from App.audioDir and the fileid extra.
                activity.loadingImage.setVisibility(View.GONE);
                if (activity.rightVoiceAnim != null) {
                    activity.rightVoiceAnim.stop();
                }
                if (activity.leftVoiceAnim != null) {
                    activity.leftVoiceAnim.start();
                }
                String audioFilePath = App.getFileUrlPath(App.audioDir, id);
                if (activity.playerManager != null) {
                    activity.playerManager.play(audioFilePath);
                }
                // Holder updates happen only with autoPlay on, and the holder then becomes
                // msgUtil's playing item.
                if (!(activity.msgUtil == null || !activity.autoPlay)) {
                    ChatBarViewHolder holder = (ChatBarViewHolder) activity.msgUtil.getVoiceHolderMap().get(id);
                    if (holder != null) {
                        holder.progressBar.setVisibility(View.GONE);
                        if (holder.rightIndicator != null) {
                            holder.rightIndicator.setVisibility(View.GONE);
                        }
                        activity.msgUtil.updatePlayingItem(holder);
                    }
                }
                // The global downloading flag is cleared, and message 804 is posted after
                // ChatBarActivity.hideDelay.
                App.isDownloadingAudio = false;
                activity.mainHandler.sendEmptyMessageDelayed(804, ChatBarActivity.hideDelay);
                activity.refreshChatList();
            } else if (action.equals(NotifyActions.downloadAudioFileFail)) {
            } else if (action.equals(NotifyActions.allDatingTaskFinished)) {
                activity.finish();
            } else if (action.equals(NotifyActions.downloadIconSuccess)) {
                // No operation
            } else if (action.equals(NotifyActions.actionResultBuyDatingSceneBackground)) {
                String groupId = intent.getStringExtra("id");
                String balance = intent.getStringExtra("yingbi");
                // A missing code extra defaults to 0 and is treated as success. Codes 801 and 802
                // have their own toasts, and any other code shows the purchase-failed toast.
                int code = intent.getIntExtra("code", 0);
                if (code == 0) {
                    if (!StringUtils.isBlank(groupId)) {
                        // Each scene with the bought id that is still in state 0 is set to 1 and
                        // saved for currentMember. Scenes already bought are skipped, so a
                        // repeated result saves nothing new.
                        Iterator<ChatScene2> itor = activity.giftItems.iterator();
                        while (itor.hasNext()) {
                            ChatScene2 sceneItem = itor.next();
                            if (sceneItem.getBoughtState() == 0 && sceneItem.getId().equals(groupId)) {
                                sceneItem.setBoughtState(1);
                                App.saveChatScene(activity.currentMember, groupId);
                            }
                        }
                    }
                    // onSceneBought runs on any code-0 result, even when the id extra is blank and
                    // no scene changed.
                    activity.onSceneBought();
                } else if (code == 801) {
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_buy_chat_scene_agin));
                } else if (code == 802) {
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_buy_chat_scene_error));
                } else {
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_buy_fail_dialog_title));
                }
            } else if (action.equals(NotifyActions.actionResultGetDatingSceneList)) {
                // The list is cleared only when it is non-empty, then reloaded, and
                // sceneListLoaded is set after loadSceneList returns.
                if (!(activity.giftItems == null || activity.giftItems.size() <= 0)) {
                    activity.giftItems.clear();
                }
                activity.loadSceneList();
                activity.sceneListLoaded = true;
            } else if (action.equals(NotifyActions.notifySendMsgFailed)) {
                String messageId = intent.getStringExtra("id");
                // Send failures are matched in the image holder map by message id. The holder's
                // animation stops, and its overlay icon becomes a failure marker whose click
                // resends through msgUtil.
                if (!TextUtils.isEmpty(messageId) && activity.msgUtil != null) {
                    ChatBarViewHolder holder = (ChatBarViewHolder) activity.msgUtil.getImageHolderMap().get(messageId);
                    if (holder != null) {
                        if (holder.animation != null) {
                            holder.animation.stop();
                        }
                        if (holder.overlayIcon != null) {
                            holder.overlayIcon.setBackgroundResource(R.drawable.appointment_failure_selector);
                            holder.overlayIcon.setVisibility(View.VISIBLE);
                            holder.overlayIcon.setOnClickListener(activity.msgUtil.resendClickListener);
                        }
                    }
                }
            } else if (action.equals(NotifyActions.receiveMessageReceipt)) {
                String returnedId = intent.getStringExtra("id");
                // A receipt hides the overlay icon of the image holder with the returned id.
                // Nothing changes when the holder or its icon is missing.
                if (!TextUtils.isEmpty(returnedId) && activity.msgUtil != null) {
                    ChatBarViewHolder holder = (ChatBarViewHolder) activity.msgUtil.getImageHolderMap().get(returnedId);
                    if (!(holder == null || holder.overlayIcon == null)) {
                        holder.overlayIcon.setVisibility(View.GONE);
                    }
                }
            } else if (action.equals(NotifyActions.actionNotifyResponseHydrangeaBallResult)) {
                String code = intent.getStringExtra("code");
                // Only the string code "600" triggers handleHydrangeaBall; a null or any other
                // code does nothing.
                if (code != null && code.equals("600")) {
                    activity.handleHydrangeaBall();
                }
            } else if (action.equals(NotifyActions.getAddFavoriteResult)) {
                LogUtil.info("-------关注成功");
                // Loading is dismissed for every add-favorite result before the code is checked.
                activity.dismissLoading();
                int code = intent.getIntExtra("code", 0);
                // Code 0 changes state only when chatBarHelper is set. The toast depends on
                // whether isfriend is the string "true", the raw isfriend string is stored as the
                // friend flag, and the user is written to sessionStore before the button
                // refreshes. Code 803 shows a failure toast, and other codes only close the
                // loading view.
                if (code == 0) {
                    if (activity.chatBarHelper != null) {
                        activity.chatBarHelper.setFavorite(true);
                        String isFriend = intent.getStringExtra("isfriend");
                        if (isFriend != null && isFriend.equals("true")) {
                            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_add_favorite_isfriend));
                        } else {
                            ToastUtil.getInstance().showCenterToast(activity.getString(R.string.add_favourite_success));
                        }
                        activity.chatBarHelper.setFriendFlag(isFriend);
                        App.sessionStore.updateUserInfo(activity.chatBarHelper);
                        activity.updateFavoriteButton();
                    }
                } else if (code == 803) {
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_add_favorite_fail));
                }
            } else if (action.equals(NotifyActions.getDeleteFavoriteResult)) {
                LogUtil.info("-------取消关注成功");
                activity.dismissLoading();
                // The default here is 100 rather than 0, so a result without a code is not taken
                // as a successful removal.
                if (intent.getIntExtra("code", 100) == 0) {
                    activity.chatBarHelper.setFavorite(false);
                    activity.chatBarHelper.setFriendFlag("false");
                    activity.updateFavoriteButton();
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.cancle_favourite_success));
                }
            } else if (action.equals(NotifyActions.getUserInfomation)) {
                // Replaces chatBarHelper with the user from the intent, and the favorite branches
                // above write into whichever object was stored here last.
                activity.chatBarHelper = (UserInfo2) intent.getSerializableExtra("user");
            } else if (action.equals(NotifyActions.notifyGetTaskShareTextResult)) {

                // The share text is kept only on code 0, which is also the default when the extra
                // is absent.
                if (intent.getIntExtra("code", 0) == 0) {
                    activity.taskShareText = intent.getStringExtra("text");
                }
            } else if (action.equals(NotifyActions.notifyGetInvicationResult)) {
                activity.dismissLoading();
                // Code 0, also the default, calls onInvitationReceived, and codes 101 to 104 each
                // show their own toast. Any other code shows nothing once loading is dismissed.
                switch (intent.getIntExtra("code", 0)) {
                    case 0:
                        activity.onInvitationReceived();
                        break;

                    case 101:
                        ToastUtil.getInstance().showCustomCenterToast(activity.getResources().getString(R.string.string_zhiding_narry_no_cunzai));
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
            } else if (action.equals(NotifyActions.notifyToUploadPhoto)) {
                String filePath = intent.getStringExtra("file_path");
                // A null file path skips the upload; otherwise the path goes to handlePhotoFile
                // with the activity's pendingBitmap.
                if (filePath != null) {
                    ChatBarActivity.handlePhotoFile(activity, filePath, activity.pendingBitmap);
                }
            } else if (action.equals(NotifyActions.actionSelectUser)) {
            }
        }
    }
}
