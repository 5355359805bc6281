/*
 * Main broadcast handler for the NewFriendInfo profile screen. Each intent action picks one
 * branch, which updates the UserInfo2 in activity.user, refreshes views, and shows toasts or
 * dialogs for server results on favorites, blacklist, praise, special attention, votes, photos and
 * invitations. Nothing runs once the activity is stopped, and some branches also skip work while
 * it is paused. State is shared directly through the activity's fields, such as user, dataKey,
 * playingFlag, handled and the ready and load flags, so the order of steps within the full
 * user-info branch matters.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import net.dalrira.VoteInfo;

import java.util.Date;

class NewFriendInfoReceiver extends BroadcastReceiver {
    final NewFriendInfo activity;

    NewFriendInfoReceiver(NewFriendInfo newFriendInfo) {
        this.activity = newFriendInfo;
    }

    public void onReceive(Context context, Intent intent) {
        // The stopped check comes before the null-intent test, so a stopped screen ignores every
        // broadcast.
        if (this.activity.stopped) {
            return;
        }
        if (intent != null) {
            String action = intent.getAction();
            if (action.equals(NotifyActions.downloadIconSuccess)) {
                String file = intent.getStringExtra("path");
                intent.getStringExtra("viewid");
                if (!StringUtils.isBlank(file)) {
                }
                return;
            } else if (action.equals(NotifyActions.downloadVoiceFileResult)) {
                // While paused, the voice file path is not recorded at all. On a visible screen,
                // the local path is stored in dataKey and then passed to access$8400.
                if (!this.activity.paused) {
                    this.activity.dataKey = intent.getStringExtra("fileLocalPath");
                    NewFriendInfo.access$8400(this.activity, this.activity.dataKey);
                } else {
                    return;
                }
            } else if (action.equals(NotifyActions.getUserInfomation)) {
                // Full user-info load: the screen is marked active before the received UserInfo2
                // is applied and sendFriendBroadcast runs.
                this.activity.active = true;
                UserInfo2 userInfo2 = (UserInfo2) intent.getSerializableExtra("user");
                this.activity.applyFriendData(userInfo2);
                this.activity.sendFriendBroadcast();
                if (this.activity.playingFlag) {
                    this.activity.playingFlag = false;
                    // Because the task is posted to a Handler on the current thread, resetPhotos
                    // runs only after this whole branch, including bindFriendInfo, has returned.
                    new Handler().postDelayed(new DelayedRefreshTask(this), 100L);
                }
                this.activity.bindFriendInfo();
                this.activity.updateFooterButtons();
                this.activity.applyPendingText();
                NewFriendInfo.access$8500(this.activity, userInfo2);
                // Both ready flags are set before checkLoadState, so on this path it sees user and
                // extra data as loaded together.
                this.activity.userReady = true;
                this.activity.extraReady = true;
                this.activity.checkLoadState();
                // These two calls get activity.user, not the userInfo2 extra applied above.
                NewFriendInfo.access$9100(this.activity, this.activity.user);
                NewFriendInfo.access$4400(this.activity, this.activity.user, R.string.string_user_medals);
                // pageLoaded becomes true only on the first load of an activity that is not
                // finishing. Both paths return, so nothing else here depends on it.
                if (!this.activity.finished && !this.activity.pageLoaded) {
                    this.activity.pageLoaded = true;
                    return;
                }
                return;
            } else if (action.equals(NotifyActions.getUserExtraInfomation)) {
                // The extra info is merged through access$9600, and the displayed user is then
                // flagged as having extra info loaded, whatever the broadcast held.
                UserInfo2 extraUser = (UserInfo2) intent.getSerializableExtra("user");
                NewFriendInfo.access$9600(this.activity, extraUser);
                this.activity.user.setExtraInfoLoaded(true);
                return;
            } else if (action.equals(NotifyActions.downloadGiftPictureSuccess)) {
                this.activity.updateGiftViews();
                return;
            } else if (action.equals(NotifyActions.getAddFavoriteResult)) {
                // handled is cleared for every add-favorite result, before the code or the user is
                // checked.
                this.activity.handled = false;
                int intExtra = intent.getIntExtra("code", 0);
                UserInfo2 favoriteUser = (UserInfo2) intent.getSerializableExtra("user");
                // A result with no user attached counts as belonging to this screen; a result for
                // a different jid is ignored.
                if (favoriteUser == null || favoriteUser.getJid().equals(this.activity.user.getJid())) {
                    // Code 0 is success, 803 shows the failure toast, and any other code does
                    // nothing.
                    if (intExtra == 0) {
                        this.activity.user.setFavorite(true);
                        String stringExtra = intent.getStringExtra("isfriend");
                        // Only the exact string true in isfriend takes the mutual-friend path;
                        // null or any other value shows the plain success toast.
                        if (stringExtra != null && stringExtra.equals("true")) {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_add_favorite_isfriend));
                            // the user is stored first: markFriend marks a stored user
                            App.sessionStore.saveUser(favoriteUser);
                            App.sessionStore.markFriend(favoriteUser.getJid());
                            App.needRefreshFriends = true;
                        } else {
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.add_favourite_success));
                        }
                        // The raw extra is stored unchanged, so a missing isfriend stores null.
                        this.activity.user.setIsFriend(stringExtra);
                        // The fans count is kept as a string, so "12" becomes "13". A null or
                        // non-numeric count throws, is printed, and leaves the count unchanged.
                        try {
                            this.activity.user.setFansCount("" + (Integer.parseInt(this.activity.user.getFansCount()) + 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        this.activity.updateAttentionButton();
                        return;
                    } else if (intExtra == 803) {
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_add_favorite_fail));
                        return;
                    } else {
                        return;
                    }
                }
                return;
            } else if (action.equals(NotifyActions.getDeleteFavoriteResult)) {
                // A missing code defaults to 100, which is not 0, so it is treated as a failure.
                int code = intent.getIntExtra("code", 100);
                String jid = intent.getStringExtra("jid");
                // Only a result for the displayed jid clears handled. On success, the favorite and
                // friend flags are cleared and the fans count drops by one, for example from "13"
                // to "12".
                if (this.activity.user.getJid().equals(jid)) {
                    this.activity.handled = false;
                    if (code == 0) {
                        this.activity.user.setFavorite(false);
                        this.activity.user.setIsFriend("false");
                        try {
                            this.activity.user.setFansCount("" + (Integer.parseInt(this.activity.user.getFansCount()) - 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        this.activity.updateAttentionButton();
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.cancle_favourite_success));
                        return;
                    }
                    return;
                }
                return;
            } else if (action.equals(NotifyActions.addUserBlackListResult)) {
                // A non-empty jid extra alone means success. Without it, code 500 or 501 picks an
                // error toast, and any other code, or none, does nothing.
                String jid = intent.getStringExtra("jid");
                String code = intent.getStringExtra("code");
                if (jid != null && jid.length() > 0) {
                    this.activity.user.setInBlacklist(true);
                    this.activity.reloadFriendData();
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_add_black_list_tost_text));
                    return;
                } else if (code != null) {
                    if (code.equals("500")) {
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_error_title));
                        return;
                    } else if (code.equals("501")) {
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_error_title1));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else if (action.equals(NotifyActions.delUserBlackListResult)) {
                // Friend data is reloaded whatever the outcome; the blacklist flag and toast
                // change only when a non-empty jid comes back.
                this.activity.reloadFriendData();
                String jid = intent.getStringExtra("jid");
                if (jid != null && jid.length() > 0) {
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_del_black_list_success_text));
                    this.activity.user.setInBlacklist(false);
                    return;
                }
                return;
            } else if (action.equals(NotifyActions.praiseUserSuccess)) {
                // Data is reloaded even while paused; the toast and the chat record appear only on
                // a visible screen.
                this.activity.reloadFriendData();
                if (!this.activity.paused) {
                    ToastUtil.getInstance().showCustomTopToast(this.activity.getString(R.string.string_send_record_successfully));
                    // A type-13 chat message carrying evaluateText is saved and announced only
                    // when App.findTask returns an entry for this jid.
                    if (App.findTask(this.activity.user.getJid()) != null) {
                        Message2 message2 = new Message2();
                        message2.setType(13);
                        message2.setBody(this.activity.evaluateText);
                        // Recipient fields are filled in only for a non-empty jid, while sender
                        // fields always come from App.Session.
                        if (!(this.activity.user == null || this.activity.user.getJid() == null || this.activity.user.getJid().length() <= 0)) {
                            message2.setJid(this.activity.user.getJid());
                            message2.setTo(this.activity.user.getJid());
                            message2.setToNick(this.activity.user.getNick());
                        }
                        message2.setFrom(App.Session.getJid());
                        message2.setFromNick(App.Session.getNick());
                        message2.setDate(new Date(System.currentTimeMillis()));
                        message2.setDisplayed(true);
                        App.sessionStore.saveMessage(message2);
                        Intent messageIntent = new Intent(NotifyActions.notifyChatmainSendNewMessageSuccess);
                        messageIntent.putExtra("message", message2);
                        this.activity.sendBroadcast(messageIntent);
                        return;
                    }
                    return;
                }
                return;
            } else if (action.equals(NotifyActions.praiseUserFail)) {
                return;
            } else {
                if (action.equals(NotifyActions.actionResultSetAddUserSpecial)) {
                    String code = intent.getStringExtra("code");
                    // Only the exact code "0" counts as success. A blank or null code, or any
                    // other code, shows the failure toast and leaves the flag unchanged.
                    if (StringUtils.isBlank(code) || !"0".equals(code)) {
                        ToastUtil.getInstance().showCustomTopToast("加入特别关注失败");
                        return;
                    }
                    ToastUtil.getInstance().showCustomTopToast("成功加入特别关注");
                    intent.getStringExtra("version");
                    intent.getStringExtra("jid");
                    // The flag is set to "1" on the displayed user without comparing it to the
                    // result's jid.
                    this.activity.user.setSpecialAttention("1");
                    return;
                } else if (action.equals(NotifyActions.actionResultSetDelUserSpecial)) {
                    String code = intent.getStringExtra("code");
                    if (StringUtils.isBlank(code) || !"0".equals(code)) {
                        ToastUtil.getInstance().showCustomTopToast("取消特别关注失败");
                        return;
                    }
                    ToastUtil.getInstance().showCustomTopToast("成功取消特别关注");
                    // Mirrors the add branch: the flag becomes "0" only for code "0".
                    this.activity.user.setSpecialAttention("0");
                    return;
                } else if (action.equals(NotifyActions.actionRequestActivityVoteSuccess)) {
                    // The vote is read as a Serializable from the data bundle; a null vote leaves
                    // the screen unchanged.
                    VoteInfo voteInfo = (VoteInfo) intent.getBundleExtra("data").getSerializable("vote");
                    if (voteInfo != null) {
                        this.activity.user.setVoteInfo(voteInfo);
                        this.activity.applyFriendData(this.activity.user);
                        // The state string is parsed with 0 as the fallback. "3" makes coverImage2
                        // unclickable, while "2" or unparsable text leaves it as it was.
                        if (NumberParser.parseIntOrDefault(voteInfo.getState(), 0) == 3) {
                            this.activity.coverImage2.setClickable(false);
                        }
                        this.activity.statusText2.setText(voteInfo.getStatusText());
                        // The vote's title and message are shown in a one-button dialog created
                        // with false as its second argument.
                        CustomDialog newOneButtonDialog = CustomDialog.newOneButtonDialog(this.activity, false);
                        newOneButtonDialog.setMessage(voteInfo.getMessage());
                        newOneButtonDialog.setTitle(voteInfo.getTitle());
                        newOneButtonDialog.show();
                        return;
                    }
                    return;
                } else if (action.equals(NotifyActions.notifyGetUserPhotoList)) {
                    // access$4000 receives the whole intent, and the loading indicator is hidden
                    // only after it returns.
                    NewFriendInfo.access$4000(this.activity, intent);
                    this.activity.hideLoading();
                    return;
                } else if (action.equals(NotifyActions.notifySwornBroken)) {
                    NewFriendInfo.access$11100(this.activity, false);
                    return;
                } else if (action.equals(NotifyActions.notifyGetInvicationResult)) {
                    // Loading is hidden before the code is read. A missing code defaults to 0 and
                    // so shows the success dialog.
                    this.activity.hideLoading();
                    // Codes 101 to 104 each map to one toast; any other non-zero code does
                    // nothing.
                    switch (intent.getIntExtra("code", 0)) {
                        case 0:
                            this.activity.showInvitationSuccessDialog();
                            return;
                        case 101:
                            ToastUtil.getInstance().showCustomCenterToast(this.activity.getResources().getString(R.string.string_zhiding_narry_no_cunzai));
                            return;
                        case 102:
                            ToastUtil.getInstance().showCustomCenterToast(this.activity.getResources().getString(R.string.string_qingtie_no_ziji));
                            return;
                        case 103:
                            ToastUtil.getInstance().showCustomCenterToast(this.activity.getResources().getString(R.string.string_qingtie_you_have));
                            return;
                        case 104:
                            ToastUtil.getInstance().showCustomCenterToast(this.activity.getResources().getString(R.string.string_qingtie_you_have_request));
                            return;
                        default:
                            return;
                    }
                } else if (!action.equals(NotifyActions.notifyInvateUserToOrganizationResult)) {
                    return;
                } else {
                    // A missing code reads as 0 and shows string_already_invate. Codes 101, 102
                    // and 998 each show their own toast, and other non-zero codes do nothing.
                    int code = intent.getIntExtra("code", 0);
                    if (code != 0) {
                        switch (code) {
                            case 101:
                                ToastUtil.getInstance().showCustomCenterToast(this.activity.getResources().getString(R.string.string_cannot_invate_no_boss));
                                return;
                            case 102:
                                ToastUtil.getInstance().showCustomCenterToast(this.activity.getResources().getString(R.string.string_already_have_organization));
                                return;
                            case 998:
                                ToastUtil.getInstance().showCustomCenterToast(this.activity.getResources().getString(R.string.string_param_error));
                                return;
                            default:
                                return;
                        }
                    } else {
                        ToastUtil.getInstance().showCustomCenterToast(this.activity.getResources().getString(R.string.string_already_invate));
                        return;
                    }
                }
            }
        }
    }
}
