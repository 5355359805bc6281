/*
 * Handles the room, gift, invitation, typing, recharge, network and blacklist broadcasts for a
 * ChatBarActivity, updating its fields and views and posting work to uiHandler and uiHandler2.
 * Most branches compare a jid or host from the intent with currentUser's host. Events about other
 * conversations then only clear input state or are ignored. Several room-entry branches end with
 * the same tail: zero resultCount, set state flag "0", send session event 15 with
 * pendingSessionKey when sendState is 0, then notify status "0". Two helper methods let the
 * activity request recharge packages and enter the room when launched with the sitdown extra.
 */
package com.elvavan.cnmeach.liaoba;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.ActivityLifeCycleController;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ChatBroadCast;
import net.dalrira.UserInfo2;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.ProfileDetail;
import net.dalrira.ShopItem;
import net.calnovan.LooveeService;

final class ChatBarReceiver2 extends ChatBroadCast {

    final ChatBarActivity activity;

    public ChatBarReceiver2(final ChatBarActivity activity,
                            final Activity context) {
        super(context);
        this.activity = activity;

        // Registers the room, gift, invitation, typing, network, recharge and blacklist actions on
        // the filter inherited from ChatBroadCast.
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
     * Broadcasts the recharge-package request only when App.checkLogin passes.
     */
    public void requestRechargePackage() {
        if (App.checkLogin()) {
            activity.sendBroadcast(new Intent(
                    NotifyActions.actionRequestRechargePackage));
        }
    }

    /**
     * Does nothing until currentUser is set. If the activity was started with the sitdown extra
     * true, it dispatches command 3 with the current user's region and city, the same command the
     * room-entry branches below use.
     */
    public void sitDownIfNeeded() {
        if (activity.currentUser == null) {
            return;
        }

        if (activity.getIntent().getBooleanExtra("sitdown", false)) {
            LooveeService.dispatchCommand(3,
                    activity.currentUser.getRegion(), activity.currentUser.getCity(), null);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        // For every givingGifts broadcast, the gift goes into the static pendingGift and canNotify
        // is cleared. The gift is shown only when the broadcast's jid equals the open
        // conversation's host.
        if (action.equals(NotifyActions.givingGifts)) {
            ActivityLifeCycleController.getInstance().getCurrentActivity();
            String jid = intent.getStringExtra("jid") ;
            ChatBarActivity.pendingGift = (ShopItem) intent.getSerializableExtra("gift") ;
            activity.canNotify = false ;

            if (null != activity.currentUser && activity.currentUser.getHost().equals(jid)) {
                ChatBarActivity.showPendingGift(activity, ChatBarActivity.pendingGift) ;
            }

        } else if (action != null && action.length() > 0) {
            if (action.equals(NotifyActions.kickoutUserSuccess)) {
                activity.isPaused = true;
            } else if (action.equals(NotifyActions.kickoutUserFail)) {
                int kickoutStatus = intent.getIntExtra("code", 404);

                if (kickoutStatus == 404) {
                    Toast.makeText(activity, R.string.chat_main_hicking_msg_noline,
                            Toast.LENGTH_SHORT).show();
                } else if (kickoutStatus == 405) {
                    activity.onResumeHook3();
                }
            } else if (action.equals(NotifyActions.enterChatroomSuccess)) {
                final UserInfo2 user = (UserInfo2) intent.getSerializableExtra("info");

                // Removing any queued 10010 before posting it again keeps a single 3-second timer,
                // which restarts on each successful room entry.
                activity.uiHandler.removeMessages(10010);
                activity.uiHandler.sendEmptyMessageDelayed(10010, 3000);

                // A user whose host is blank is only installed as the current user info. Every
                // other user is compared with currentUser in the branches below.
                if (user != null && StringUtils.isBlank(user.getHost())) {
                    ChatBarActivity.setCurrentUserInfo(activity, user);
                    if (activity.hasPendingMessages()) {
                    }
                } else {
                    // Entering the same conversation again clears input. A locked user also
                    // triggers session events 20 then 21, is unlocked, and is unpinned through
                    // App.setTaskPinned.
                    if (activity.currentUser != null
                            && !StringUtils.isBlank(activity.currentUser.getHost())
                            && activity.currentUser.getHost().equals(user.getHost())) {
                        activity.clearInputState();
                        if (user.isLocked()) {
                            ChatBarActivity.sendSessionEvent(activity, 20,
                                    activity.chatSessionId);
                            ChatBarActivity.sendSessionEvent(activity, 21,
                                    activity.chatSessionId);
                            user.setLocked(false);
                            App.setTaskPinned(user, false);
                        }
                    } else {
                        // For a different user with pending messages, only the input is cleared.
                        // Otherwise uiHandler2 receives 1104 (the same message the typing branch
                        // posts when typing stops), the pending task is dropped, the new user
                        // becomes current, and the chat view is rebuilt.
                        if (activity.hasPendingMessages()) {
                            activity.clearInputState();
                        } else {
                            Message msg = activity.uiHandler2.obtainMessage();
                            msg.what = 1104;
                            activity.uiHandler2.sendMessage(msg);
                            activity.pendingTask = null;
                            if (user != null) {
                                ChatBarActivity.setCurrentUserInfo(activity, user);
                                activity.currentUser = user;
                            }
                            activity.refreshChatView();
                        }
                    }

                    // Shared tail: resultCount goes back to 0 so the refuse-invite counter starts
                    // over; event 15 is sent only when sendState is 0.
                    activity.resultCount = 0;
                    ChatBarActivity.updateStateFlag(activity, "0");
                    if (activity.sendState == 0) {
                        ChatBarActivity.sendSessionEvent(activity, 15, activity.pendingSessionKey);
                    }
                    ChatBarActivity.notifyStatusChanged(activity, "0");
                }
            } else if (action.equals(NotifyActions.needResumeChatroomScene)) {
                // With no user the scene cannot be restored, so a network tip is shown and the
                // activity finishes. The shared tail still runs after finish is called.
                UserInfo2 user = (UserInfo2) intent.getSerializableExtra("info");

                if (user != null) {
                    activity.currentUser = user;
                    ChatBarActivity.setCurrentUserInfo(activity, user);
                } else {
                    ToastUtil.getInstance()
                            .showCenterToast(activity.getResources().getString(R.string.string_chanmain_network_out_tips));
                    activity.finish();
                }

                activity.resultCount = 0;
                ChatBarActivity.updateStateFlag(activity, "0");
                if (activity.sendState == 0) {
                    ChatBarActivity.sendSessionEvent(activity, 15, activity.pendingSessionKey);
                }
                ChatBarActivity.notifyStatusChanged(activity, "0");
            } else if (action.equals(NotifyActions.enterChatroomFail)) {
                final int errorcode = intent.getIntExtra("code", -1);

                switch (errorcode) {
                    default:
                        break;
                }
            } else if (action.equals(NotifyActions.needToEnterChatRoom)) {
                // Re-enters the room through command 3 using the region and city of the user in
                // the intent, then runs the shared tail.
                UserInfo2 user = (UserInfo2) intent.getSerializableExtra("info");

                LooveeService.dispatchCommand(3, user.getRegion(),
                        user.getCity(), null);

                activity.resultCount = 0;
                ChatBarActivity.updateStateFlag(activity, "0");
                if (activity.sendState == 0) {
                    ChatBarActivity.sendSessionEvent(activity, 15,
                            activity.pendingSessionKey);
                }
                ChatBarActivity.notifyStatusChanged(activity, "0");
            } else if (action.equals(NotifyActions.setDndModeSuccess)) {
                // After do-not-disturb changes, the icon is redrawn and isMenuOpen is cleared.
                activity.refreshDisturbIcon();
                activity.isMenuOpen = false;
            } else if (action.equals(NotifyActions.userExitChatroom)) {
                UserInfo2 user = (UserInfo2) intent.getSerializableExtra("user");

                // Shows the user info area and the org name header, and hides the chat frame,
                // title, mates image, evaluation view and distance view.
                activity.findViewById(R.id.user_right_info).setVisibility(
                        View.VISIBLE);
                activity.contentFrame.setVisibility(View.GONE);
                activity.chatTitle.setVisibility(View.GONE);
                activity.showHeaderView(R.id.org_name_tv);
                activity.matesImage.setVisibility(View.GONE);
                activity.evaluationLayout.setVisibility(View.GONE);
                activity.toDistanceView.setVisibility(View.GONE);
                activity.isUserInfoOpen = false;

                // Session event 7 is sent only while messageCount is below 3 and the leaving
                // user's host is empty.
                if (activity.messageCount < 3
                        && user.getHost().length() == 0) {
                    ChatBarActivity.sendSessionEvent(activity, 7,
                            activity.chatSessionId);
                }

                // The info panel is refreshed with false when the extra is null or equals the
                // current user.
                if ((user == null) || (user.equals(activity.currentUser))) {
                    ChatBarActivity.refreshUserInfoPanel(activity, false);
                }
            } else if (action.equals(NotifyActions.userAcceptMyInvitation)) {
                UserInfo2 user = (UserInfo2) intent.getSerializableExtra("user");

                // The room is re-entered only when a user came with the acceptance. Unlike the
                // other tails, this one does not reset resultCount.
                if (user != null) {
                    LooveeService.dispatchCommand(3, user.getRegion(),
                            user.getCity(), null);
                }

                ChatBarActivity.updateStateFlag(activity, "0");
                if (activity.sendState == 0) {
                    ChatBarActivity.sendSessionEvent(activity, 15,
                            activity.pendingSessionKey);
                }
                ChatBarActivity.notifyStatusChanged(activity, "0");
            } else if (action.equals(NotifyActions.praiseUserSuccess)) {
                Toast.makeText(activity, R.string.chat_main_evaluate_success_tips,
                        Toast.LENGTH_SHORT).show();

                // afterPraiseSuccess runs for praiseTarget only while isResumed is false.
                if (!activity.isResumed) {
                    ChatBarActivity.afterPraiseSuccess(activity, activity.praiseTarget);
                }
            } else if (action.equals(NotifyActions.praiseUserFail)) {

            } else if (action.equals(NotifyActions.kickoutByUser)) {
                UserInfo2 user = (UserInfo2) intent.getSerializableExtra("user");
            } else if (action.equals(NotifyActions.userIsTalking)) {
                // A null str_talker turns talking on, starts background music when not resumed and
                // music is enabled, and enables sending. A talker name switches to the listening
                // state: loading flag set, stranger layout hidden, playing music paused, pullState
                // released, send button disabled.
                String str_talker = intent.getStringExtra("str_talker");
                if (str_talker == null) {
                    activity.isTalking = true;
                    if (!activity.isResumed) {
                        if (activity.bgMusicPlayer != null && ChatBarActivity.musicEnabled) {
                            activity.bgMusicPlayer.start();
                        }
                    }
                    activity.enableSend();
                } else {
                    activity.isLoadingMore = true;
                    activity.isTalking = false;
                    ChatBarActivity.hideViewById(activity,
                            activity.strangerLayout.getId(), 1);

                    if (activity.bgMusicPlayer != null
                            && activity.bgMusicPlayer.isPlaying()) {
                        activity.bgMusicPlayer.pause();
                    }
                    if (activity.pullState != null) {
                        activity.pullState.release();
                    }
                    activity.sendButton.setEnabled(false);
                }
            } else if (action.equals(NotifyActions.networkOutOfService)) {
                // When the network is out of service, a tip is shown and the chat closes.
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_network_out_tips));
                activity.finish();
            } else if (action.equals(NotifyActions.getRechargePackageList)) {
                // Each amount is parsed only when isNumericValue accepts it, so a non-numeric gold
                // still updates the text but leaves goldAmount unchanged. Example: gold "120" sets
                // goldAmount to 120, and the format string with "#" replaced by 120 is shown in
                // titleText and kept in the static goldText.
                final String gold = intent.getStringExtra("gold");
                final String yuanbao = intent.getStringExtra("yuanbao");

                if (!StringUtils.isBlank(gold)) {
                    if (ChatBarActivity.isNumericValue(activity, gold)) {
                        activity.goldAmount = Integer.parseInt(gold);
                    }

                    if (activity.titleText != null) {
                        activity.titleText
                                .setText(activity
                                        .getString(R.string.string_gold_format)
                                        .replace("#", gold));
                    }
                    ChatBarActivity.goldText = activity.getString(R.string.string_gold_format)
                            .replace("#", gold);
                }

                if (!StringUtils.isBlank(yuanbao)) {
                    if (ChatBarActivity.isNumericValue(activity, yuanbao)) {
                        // The yuanbao amount is stored in lastRefreshTime2 under the same numeric
                        // rule.
                        activity.lastRefreshTime2 = Integer.parseInt(yuanbao);
                    }
                }
            } else if (action.equals(NotifyActions.userTypingStateChange)) {
                // Strips the part after "/" so a full jid can match the bare host: "a@b/phone"
                // becomes "a@b", and a jid without "/" is used as is.
                String jid = intent.getStringExtra("jid");
                String fromJid;

                if (jid.indexOf("/") != -1) {
                    fromJid = jid.substring(0, jid.indexOf("/"));
                } else {
                    fromJid = jid;
                }

                boolean state = intent.getBooleanExtra("state", false);

                if (activity.currentUser != null
                        && !StringUtils.isBlank(activity.currentUser.getHost())
                        && activity.currentUser.getHost().equals(fromJid)) {
                    // Typing on posts what 1 with arg1 4 to uiHandler2, and typing off posts 1104.
                    // Typing events for other conversations are ignored.
                    if (state) {
                        Message msg = activity.uiHandler2.obtainMessage();
                        msg.what = 1;
                        msg.arg1 = 4;
                        activity.uiHandler2.sendMessage(msg);
                    } else {
                        Message msg = activity.uiHandler2.obtainMessage();
                        msg.what = 1104;
                        activity.uiHandler2.sendMessage(msg);
                    }
                }
            } else if (action.equals(NotifyActions.refuseInviteResult)) {
                // Each true result adds to resultCount. When attemptCount is below 3 and
                // resultCount reaches exactly 2, event 14 is sent and the count state is reset.
                // Example: results true, false, true give counts 1, 1, 2, so the third broadcast
                // fires event 14; a further true makes 3, which no longer matches.
                boolean result = intent.getBooleanExtra("result", false);

                if (result) {
                    activity.resultCount++;
                }

                ChatBarActivity.updateCountState(activity, "1");
                if (activity.attemptCount < 3 && activity.resultCount == 2) {
                    ChatBarActivity.sendSessionEvent(activity, 14,
                            activity.chatSessionId);
                    ChatBarActivity.resetCountState(activity, "1");
                }
            } else if (action.equals(NotifyActions.userGiveGifts)) {
                ShopItem gift = (ShopItem) intent
                        .getSerializableExtra("gift");
                // The original-price field is read as the target id, and anything from "/" on is
                // removed.
                String to = gift.getOriginalPrice();

                if (to.indexOf("/") != -1) {
                    to = to.substring(0, to.indexOf("/"));
                }

                // The gift description is used as a message id, and the stored message is redrawn
                // only if it belongs to the open conversation.
                if ((gift != null) && (gift.getDescription() != null)
                        && (activity.currentUser != null)
                        && !activity.currentUser.getHost().equals("")) {
                    Message2 msg = App.sessionStore.findMessage(gift
                            .getDescription());

                    if ((msg != null)
                            && activity.currentUser.getHost().equals(msg
                            .getJid())) {
                        ChatBarActivity.refreshMessageView(activity, msg);
                    }

                }

                // If no conversation with a host is open, or the gift targets someone else, input
                // state is cleared when App has a task for that target id.
                if (((activity.currentUser == null) || (activity.currentUser
                        .getHost().equals("")))
                        || !to.equals(activity.currentUser.getHost())) {
                    if (App.findTask(to) != null) {
                        activity.clearInputState();
                    }
                }
            } else if (action.equals(NotifyActions.receiveLeaveMessage)) {
                Message2 msg = (Message2) intent
                        .getSerializableExtra("msg");

                if (msg == null) {
                    return;
                }

                // A plaza message becomes waiterMessage and its subject is marked read.
                if (msg.isPlazaat()) {
                    activity.waiterMessage = msg;
                    ChatBarActivity.markMessageRead(activity, msg.getSubject());
                }

                // For a message carrying a ProfileDetail, the target id is the school field up to
                // "/" and stays empty when there is no "/". The nickname is used as the message id
                // to redraw, as in the gift branch.
                if (msg.getExtraP() != null) {
                    ProfileDetail user = msg.getExtraP();
                    String to = "";
                    int index = user.getSchool().indexOf("/");

                    if (index != -1) {
                        to = user.getSchool().substring(0, index);
                    }

                    if ((user != null) && (user.getNickName() != null)
                            && (activity.currentUser != null)
                            && !activity.currentUser.getHost().equals("")) {
                        Message2 m = App.sessionStore.findMessage(user
                                .getNickName());

                        if ((m != null)
                                && activity.currentUser.getHost().equals(m
                                .getJid())) {
                            ChatBarActivity.refreshMessageView(activity, m);
                        }
                    }

                    if (App.findTask(to) != null) {
                        activity.clearInputState();
                    }
                }
            } else if (action.equals(NotifyActions.notifyChatmainSendNewMessageSuccess)) {
                // The sent message from the extra is passed straight to onMessageSent.
                Message2 msg = (Message2) intent.getSerializableExtra("message");

                ChatBarActivity.onMessageSent(activity, msg);
            } else if(action.equals(NotifyActions.addUserBlackListResult)) {//加入黑名单结果
                String jid = intent.getStringExtra("jid");
                String code = intent.getStringExtra("code");
                // Adding to the blacklist sets currentUser.dirty, but only for a non-empty jid
                // matching the open host. Removing clears it for a matching jid.
                if(jid != null && jid.length() > 0 && activity.currentUser != null && jid.equals(activity.currentUser.getHost())) {
                    activity.currentUser.dirty = true;
                }
            } else if(action.equals(NotifyActions.delUserBlackListResult)) {//删除黑名单结果
                String jid = intent.getStringExtra("jid");
                if(jid != null && activity.currentUser != null && jid.equals(activity.currentUser.getHost())) {
                    activity.currentUser.dirty = false;
                }
            }
        }
    }
}
