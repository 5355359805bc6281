/*
 * Reads msg.arg1 as an auto-message type and checks that type's guard against ChatBarActivity
 * state. When the guard passes, it records the attempt and calls dispatchAutoMessage with the type
 * and currentUser's id. msg.what is not consulted, and types without a case, such as 9 and 17, do
 * nothing. Types 18, 20 and 21 dispatch without recordSendAttempt.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Handler;
import android.os.Message;

// Sends conditional auto-messages based on type code and current chat state.
class ChatSendHandler extends Handler {
    final ChatBarActivity activity;

    ChatSendHandler(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every guard first requires a non-null currentUser and then splits on its id. Types 1, 2,
        // 3, 4, 7 and 14 need an empty id, and all other handled types need a non-empty one.
        int arg1 = msg.arg1;
        switch (arg1) {
            case 1:
                // A messageCount below 3 gates most types: with messageCount 3, type 1 is skipped
                // even when every other condition holds.
                if (activity.currentUser != null && activity.currentUser.getUserId().length() == 0 && activity.messageCount < 3) {
                    ChatBarActivity.recordSendAttempt(activity, 1);
                    ChatBarActivity.dispatchAutoMessage(activity, 1, activity.currentUser.getUserId());
                }
                break;
            case 2:
                // Type 2 adds needSendHint to the type 1 guard.
                if (activity.currentUser != null && activity.currentUser.getUserId().length() == 0 && activity.needSendHint && activity.messageCount < 3) {
                    ChatBarActivity.recordSendAttempt(activity, 2);
                    ChatBarActivity.dispatchAutoMessage(activity, 2, activity.currentUser.getUserId());
                }

                break;
            case 3:
                // Type 3 also needs canSendAutoHint, which is called only once the earlier
                // conditions hold, because && stops at the first false operand.
                if (activity.currentUser != null && activity.currentUser.getUserId().length() == 0 && activity.needSendHint && activity.canSendAutoHint() && activity.messageCount < 3) {
                    ChatBarActivity.recordSendAttempt(activity, 3);
                    ChatBarActivity.dispatchAutoMessage(activity, 3, activity.currentUser.getUserId());
                }
                break;
            case 4:
                if (activity.currentUser != null && activity.currentUser.getUserId().length() == 0 && activity.messageCount < 3) {
                    ChatBarActivity.recordSendAttempt(activity, 4);
                    ChatBarActivity.dispatchAutoMessage(activity, 4, activity.currentUser.getUserId());
                }
                break;
            case 5:
                // Type 5 is the non-empty-id counterpart of types 1, 4, 7 and 14 and keeps the
                // messageCount gate.
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0 && activity.messageCount < 3) {
                    ChatBarActivity.recordSendAttempt(activity, 5);
                    ChatBarActivity.dispatchAutoMessage(activity, 5, activity.currentUser.getUserId());
                }
                break;
            case 6:
                // Types 6 and 8 are opposites: 6 needs hasNewMessage and hasReplied both true, and
                // 8 needs both false. When only one of them is true, neither type is sent.
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0 && activity.hasNewMessage && activity.hasReplied && activity.messageCount < 3) {
                    ChatBarActivity.recordSendAttempt(activity, 6);
                    ChatBarActivity.dispatchAutoMessage(activity, 6, activity.currentUser.getUserId());
                }
                break;
            case 7:
                if (activity.currentUser != null && activity.currentUser.getUserId().length() == 0 && activity.messageCount < 3) {
                    ChatBarActivity.recordSendAttempt(activity, 7);
                    ChatBarActivity.dispatchAutoMessage(activity, 7, activity.currentUser.getUserId());
                }
                break;
            case 8:
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0 && !activity.hasNewMessage && !activity.hasReplied && activity.messageCount < 3) {
                    ChatBarActivity.recordSendAttempt(activity, 8);
                    ChatBarActivity.dispatchAutoMessage(activity, 8, activity.currentUser.getUserId());
                }
                break;
            case 10:
                // Types 10 to 13 share one guard, a non-empty id and notifyCount 0, with no
                // messageCount gate, so they can still go out after three messages.
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0 && activity.notifyCount == 0) {
                    ChatBarActivity.recordSendAttempt(activity, 10);
                    ChatBarActivity.dispatchAutoMessage(activity, 10, activity.currentUser.getUserId());
                }
                break;
            case 11:
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0 && activity.notifyCount == 0) {
                    ChatBarActivity.recordSendAttempt(activity, 11);
                    ChatBarActivity.dispatchAutoMessage(activity, 11, activity.currentUser.getUserId());
                }
                break;
            case 12:
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0 && activity.notifyCount == 0) {
                    ChatBarActivity.recordSendAttempt(activity, 12);
                    ChatBarActivity.dispatchAutoMessage(activity, 12, activity.currentUser.getUserId());
                }
                break;
            case 13:
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0 && activity.notifyCount == 0) {
                    ChatBarActivity.recordSendAttempt(activity, 13);
                    ChatBarActivity.dispatchAutoMessage(activity, 13, activity.currentUser.getUserId());
                }
                break;
            case 14:
                if (activity.currentUser != null && activity.currentUser.getUserId().length() == 0 && activity.messageCount < 3) {
                    ChatBarActivity.recordSendAttempt(activity, 14);
                    ChatBarActivity.dispatchAutoMessage(activity, 14, activity.currentUser.getUserId());
                }
                break;
            case 15:
                // Type 15 is gated on pendingCount being 0 instead of on messageCount.
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0 && activity.pendingCount == 0) {
                    ChatBarActivity.recordSendAttempt(activity, 15);
                    ChatBarActivity.dispatchAutoMessage(activity, 15, activity.currentUser.getUserId());
                }
                break;
            case 16:
                // Type 16 needs needRemind and type 19 needs canNotify, each on top of the
                // messageCount gate.
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0 && activity.needRemind && activity.messageCount < 3) {
                    ChatBarActivity.recordSendAttempt(activity, 16);
                    ChatBarActivity.dispatchAutoMessage(activity, 16, activity.currentUser.getUserId());
                }
                break;
            case 18:
                // No counter or flag limits this type; any non-empty id lets it through each time
                // the message arrives.
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0) {
                    ChatBarActivity.dispatchAutoMessage(activity, 18, activity.currentUser.getUserId());
                }
                break;
            case 19:
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0 && activity.canNotify && activity.messageCount < 3) {
                    ChatBarActivity.recordSendAttempt(activity, 19);
                    ChatBarActivity.dispatchAutoMessage(activity, 19, activity.currentUser.getUserId());
                }
                break;

            case 20:
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0) {
                    ChatBarActivity.dispatchAutoMessage(activity, 20, activity.currentUser.getUserId());
                }

                break;
            case 21:
                if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0) {
                    ChatBarActivity.dispatchAutoMessage(activity, 21, activity.currentUser.getUserId());
                }
                break;
            default:
                break;
        }
    }

}
