/*
 * Receives chat-bar message and upload broadcasts and routes them into the owning ChatBarActivity.
 * New messages from "waiter.mk" go to the incoming-text path when their waiter type is 20, and to
 * the waiter handler otherwise. Any other message refreshes the message view only when its jid
 * matches the open conversation's host; if it doesn't match, the activity's input state is
 * cleared.
 */
package com.elvavan.cnmeach.liaoba;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.ChatBroadCast;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;

final class ChatBarMessageReceiver extends ChatBroadCast {

    final ChatBarActivity activity;

    public ChatBarMessageReceiver(final ChatBarActivity activity,
                                  final Activity context) {
        super(context);
        this.activity = activity;

        // Registers the message, upload and magic-face actions on the filter inherited from
        // ChatBroadCast.
        filter.addAction(NotifyActions.receiveNewMessage);
        filter.addAction(NotifyActions.uploadAttachmentSuccess);
        filter.addAction(NotifyActions.uploadAttachmentFail);
        filter.addAction(NotifyActions.notifyChatMagicFaceUse);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        // Null or empty actions are dropped without any work.
        if (action != null && action.length() > 0) {
            if (action.equals(NotifyActions.receiveNewMessage)) {
                // An exception thrown while reading or dispatching the message is caught and
                // printed, so one bad broadcast does not escape onReceive.
                try {
                    final Message2 msg = (Message2) intent
                            .getSerializableExtra("msg");

                    if (msg != null) {
                        // Waiter messages skip the jid check below. Type 20 is shown as incoming
                        // text only when a current user with a non-empty host exists.
                        if (msg.getFrom().equals("waiter.mk")) {
                            if (msg.getWaiterType() == 20) {
                                if ((activity.currentUser != null)
                                        && !StringUtils.isEmpty(activity.currentUser
                                        .getHost())) {
                                    ChatBarActivity.sendIncomingText(activity, msg.getBody(), true);
                                }
                            } else {
                                activity.clearPendingIndicator();
                                // isReady is cleared only while addFrame is visible, and this
                                // happens before the waiter message is handled.
                                if (activity.addFrame.getVisibility() == View.VISIBLE) {
                                    activity.isReady = false;
                                }
                                ChatBarActivity.handleWaiterMessage(activity, msg);
                            }
                        } else {
                            if ((msg != null) && (activity.currentUser != null)
                                    && !activity.currentUser.getHost().equals("")) {

                                // Only messages for the open conversation are drawn. Before the
                                // view refresh, the sender nick is taken from the current user's
                                // source and the unread count for that host is cleared.
                                if (activity.currentUser.getHost().equals(msg.getJid())) {
                                    msg.setFromNick(activity.currentUser.getSource());
                                    App.sessionStore.clearUnread(activity.currentUser.getHost());

                                    if (msg.getType() == 23) {

                                    } else if (msg.getType() == 24) {
                                        // Type 24 messages are marked as in use before the view is
                                        // refreshed.
                                        msg.setNowUse(true);
                                    } else if (msg.getType() == 35) {

                                    }
                                    ChatBarActivity.refreshMessageView(activity, msg);
                                } else {
                                    // A message for another conversation, or one arriving while no
                                    // host is open, only clears the activity's input state.
                                    activity.clearInputState();
                                }
                            } else {
                                activity.clearInputState();
                            }
                        }
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            } else if (action.equals(NotifyActions.uploadAttachmentSuccess)) {
                intent.getStringExtra("path");

                // An upload success switches the activity's loading state on.
                ChatBarActivity.setLoadingState(activity, true);
            } else if (action.equals(NotifyActions.notifyChatMagicFaceUse)) {

            }
        }
    }
}
