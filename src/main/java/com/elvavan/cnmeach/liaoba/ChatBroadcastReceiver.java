/*
 * Broadcast receiver that reports the results of sending gifts to the chat bar activity. The
 * constructor adds twelve gift actions to the inherited filter, and onReceive acts on the success
 * and failure actions. Both of those paths read the static ChatBarActivity.pendingGift, pass it to
 * onGiftSendResult and then set it to null, so a pending gift gets at most one result callback.
 * The failure path also turns the numeric result code into a toast or passes it to the activity's
 * own gift error handler.
 */
package com.elvavan.cnmeach.liaoba;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elvavan.duimianduixiang.R;
import com.elvavan.cnmeach.util.ToastUtil;

import net.dalrira.ChatBroadCast;
import net.dalrira.NotifyActions;

final class ChatBroadcastReceiver extends ChatBroadCast {

    /**
     * The activity that gets gift results; its chatHelper is refreshed after each success
     * broadcast.
     */
    final ChatBarActivity activity2;

    public ChatBroadcastReceiver(ChatBarActivity activity, Activity parent) {
        super(parent);
        this.activity2 = activity;
        // Only an action added to the filter here can match the filter.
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

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null or empty action is ignored, and pendingGift is left unchanged.
        if (action != null && action.length() > 0) {
            if (action.equals(NotifyActions.giveGiftsSuccess)) {
                // The null check stops a broadcast that arrives with no gift pending from calling
                // onGiftSendResult. Setting the field to null afterwards stops a repeated
                // broadcast from reporting the same gift twice.
                if (ChatBarActivity.pendingGift != null) {
                    String jid = intent.getStringExtra("jid");
                    activity2.onGiftSendResult(ChatBarActivity.pendingGift, true, jid);
                    ChatBarActivity.pendingGift = null;
                }
                // This refresh runs on every success broadcast, including when no gift was
                // pending.
                activity2.chatHelper.refresh();
            } else if (action.equals(NotifyActions.giveGiftsFail)) {
                // A missing code extra reads as 0. That skips every toast below, but the pending
                // gift is still reported as failed.
                int code = intent.getIntExtra("code", 0);
                String jid = intent.getStringExtra("jid");
                if (ChatBarActivity.pendingGift != null) {
                    activity2.onGiftSendResult(ChatBarActivity.pendingGift, false, jid);
                    ChatBarActivity.pendingGift = null;
                }
                if (code != 0) {
                    // Several codes add the number to the end of the localized text; for example,
                    // code 404 shows the no-line tips string followed by 404.
                    if (code == 404) {
                        ToastUtil.getInstance().showCenterToast(
                                activity2.getString(R.string.chat_main_sendgift_fail_noline_tips)
                                        + code);
                    } else if (code == 405) {
                        // no message for this code
                    } else if (code == 406) {
                        ToastUtil.getInstance().showCenterToast(
                                activity2.getString(R.string.string_send_gift_fail_406) + code);
                    } else if (code == 407) {
                        ToastUtil.getInstance().showCenterToast(
                                activity2.getString(R.string.string_send_gift_fail_407) + code);
                    } else if (code == 821) {
                        ToastUtil
                                .getInstance()
                                .showCenterToast(
                                        activity2
                                                .getString(R.string.string_gifttimer_receiver_error_821)
                                                + code);
                    } else if (code == 601) {
                        // Codes 601 and 602 are passed to the activity's handleGiftError instead
                        // of being shown as a toast.
                        activity2.handleGiftError(code);
                    } else if (code == 602) {
                        activity2.handleGiftError(code);
                    } else if (code == 815) {
                        // Codes 815 and 816 use the custom centered toast and do not show the code
                        // number.
                        ToastUtil.getInstance().showCustomCenterToast(
                                activity2.getString(R.string.string_not_allowed_send_free_flower));
                    } else if (code == 816) {
                        ToastUtil.getInstance().showCustomCenterToast(
                                activity2.getString(R.string.string_this_gift_dot_allow_send));
                    } else {
                        // Any other nonzero code, for example 500, shows the generic send-failure
                        // text with 500 added to the end.
                        ToastUtil.getInstance().showCustomCenterToast(
                                activity2.getString(R.string.string_send_gift_fail) + code);
                    }
                }
            } else if (action.equals(NotifyActions.actionNotifySendTimeGift)) {

            }

        }
    }

}
