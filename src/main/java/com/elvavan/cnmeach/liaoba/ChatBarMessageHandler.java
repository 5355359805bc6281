/*
 * Dispatches UI messages for the chat bar activity by their what code, mostly toggling which
 * panels are visible and keeping the activity's flags in step. Codes 40 to 44 switch the bottom
 * input area between states, and each sets isFinished and isFollowPending together with, in some
 * cases, isReady and gridShown. Codes 601 to 603 append a local waiter message for the current
 * user, and 604 and 605 hand off to the activity's pending queue and experience message. The 7xx
 * and 8xx codes cover game selection, countdowns, voice animation and member lists.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.Message2;
import net.dalrira.UserInfo2;
import net.calnovan.RequestInfo;

/**
 * Main message handler of the chat bar that dispatches UI events to the activity.
 */
class ChatBarMessageHandler extends Handler {
    final ChatBarActivity activity;

    ChatBarMessageHandler(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // Case 1 expects a String in obj. The message is handled first, and then the
                // animation target and service layout are animated.
                String message = (String) msg.obj;
                ChatBarActivity.handleUserMessage(activity, message);
                ChatBarActivity.animatePanel(activity, activity.animationTarget, activity.serviceLayout, 5);
                break;
            }
            case 2: {
                // Case 2 carries its status code in arg1, not in obj.
                int status = msg.arg1;
                ChatBarActivity.handleStatus(activity, status);
                break;
            }
            case 19: {
                RequestInfo requestInfo = new RequestInfo();
                // The shared session object itself is changed: every "@mk" is stripped from its
                // nickname, for example "abc@mk" becomes "abc". This happens before the session is
                // used as payload and to refresh the user info and avatar.
                UserInfo2 currentSession = App.Session;
                currentSession.setNickName(currentSession.getNickName().replaceAll("@mk", ""));
                requestInfo.setPayload(currentSession);
                activity.onUiMessage(requestInfo);
                ChatBarActivity.refreshUserInfo(activity, currentSession);
                ChatBarActivity.refreshAvatar(activity, currentSession);
                break;
            }
            case 40: {
                activity.hideKeyboard();
                // An arg1 of 401 switches the input to mode 102 and clears follow-pending. Any
                // other value leaves the input mode as it is, clears isFinished and sets
                // follow-pending.
                if (msg.arg1 == 401) {
                    ChatBarActivity.setInputMode(activity, 102);
                    activity.isFollowPending = false;
                } else {
                    activity.isFinished = false;
                    activity.isFollowPending = true;
                }

                // In both branches the add area, chat container and bottom bar are shown, while
                // the menu layout, menu and service panel are hidden and isReady is cleared.
                activity.addLayout.setVisibility(View.VISIBLE);
                activity.menuLayout.setVisibility(View.GONE);
                activity.chatContainer.setVisibility(View.VISIBLE);
                activity.bottomBar.setVisibility(View.VISIBLE);
                activity.isReady = false;
                activity.setMenuVisible(false);
                activity.serviceLayout.setVisibility(View.GONE);
                break;
            }
            case 41: {
                // The input mode follows the edit text: blank text selects mode 100, and anything
                // else selects 102.
                if (StringUtils.isBlank(activity.chatEdit.getText().toString())) {
                    ChatBarActivity.setInputMode(activity, 100);
                } else {
                    ChatBarActivity.setInputMode(activity, 102);
                }
                activity.addLayout.setVisibility(View.GONE);
                // Views are removed only when the container actually has children.
                if (activity.chatContainer.getChildCount() > 0) {
                    activity.chatContainer.removeAllViewsInLayout();
                }

                activity.gridShown = false;
                activity.isFinished = false;
                activity.isFollowPending = false;
                activity.bottomBar.setVisibility(View.VISIBLE);
                // Queues code 604 on the activity's uiHandler after warnDelay milliseconds.
                activity.uiHandler.sendEmptyMessageDelayed(604, activity.warnDelay);
                break;
            }
            case 42: {
                activity.hideKeyboard();
                activity.addLayout.setVisibility(View.VISIBLE);
                if (activity.chatContainer.getChildCount() > 0) {
                    activity.chatContainer.removeAllViewsInLayout();
                }

                activity.chatContainer.setVisibility(View.VISIBLE);
                // The container is emptied before showAddGrid runs. Case 42 is the only case here
                // that sets isFinished to true.
                activity.showAddGrid();
                activity.isFinished = true;
                activity.gridShown = false;
                activity.isFollowPending = false;
                activity.isReady = false;
                activity.setMenuVisible(false);
                activity.serviceLayout.setVisibility(View.GONE);
                activity.bottomBar.setVisibility(View.VISIBLE);
                break;
            }
            case 43: {
                activity.hideKeyboard();
                activity.addLayout.setVisibility(View.GONE);
                if (activity.chatContainer.getChildCount() > 0) {
                    activity.chatContainer.removeAllViewsInLayout();
                }

                activity.setMenuVisible(false);
                activity.serviceLayout.setVisibility(View.GONE);
                activity.gridShown = false;
                activity.isFinished = false;
                activity.isFollowPending = false;
                // Case 43 is the only case here that sets isReady to true. It also queues 604
                // after warnDelay, like case 41.
                activity.isReady = true;
                activity.uiHandler.sendEmptyMessageDelayed(604, activity.warnDelay);
                break;
            }
            case 44: {
                // Case 44 only clears the two flags and touches no view.
                activity.isFinished = false;
                activity.isFollowPending = false;
                break;
            }
            case 601: {
                // Code 601 adds the waiter break notice only when the message list is null or
                // empty and the current user has a non-empty jid. Codes 602 and 603 skip the list
                // check.
                if ((activity.messageList == null || activity.messageList.size() == 0)
                        && (activity.currentUser != null) && activity.currentUser.getJid().length() > 0) {
                    Message2 m = new Message2();
                    m.setTo(activity.currentUser.getJid());
                    // Each waiter message goes from "waiter.mk" to the current user's jid with
                    // type 0. Only the waiter type string and body differ: 601 uses "1", 602 uses
                    // "3" and 603 uses "2".
                    m.setFrom("waiter.mk");
                    m.setType(0);
                    m.setWaiterMsgType("1");
                    m.setBody(activity.getString(R.string.string_chatmain_break));
                    ChatBarActivity.addMessage(activity, m);
                }
                break;
            }
            case 602: {
                if ((activity.currentUser != null) && activity.currentUser.getJid().length() > 0) {
                    Message2 m = new Message2();
                    m.setTo(activity.currentUser.getJid());
                    m.setFrom("waiter.mk");
                    m.setType(0);
                    m.setWaiterMsgType("3");
                    m.setBody(activity.getString(R.string.string_receive_stranger_photo_tip));
                    ChatBarActivity.addMessage(activity, m);
                }
                break;
            }
            case 603: {
                if ((activity.currentUser != null) && activity.currentUser.getJid().length() > 0) {
                    Message2 m = new Message2();
                    m.setTo(activity.currentUser.getJid());
                    m.setFrom("waiter.mk");
                    m.setType(0);
                    m.setWaiterMsgType("2");
                    m.setBody(activity.getString(R.string.string_not_receive_stranger_photo));
                    ChatBarActivity.addMessage(activity, m);
                }
                break;
            }
            case 604: {
                activity.processPendingQueue();
                break;
            }

            case 605: {
                activity.sendExperienceMessage();
                break;
            }
            case 702: {
                // obj carries the selection string; the dicing and finger-guessing buttons send
                // "1" and "2" here.
                String origin = (String) msg.obj;
                ChatBarActivity.handleSelection(activity, origin);
                break;
            }
            case 801:
                // Each 801 takes one off the speak countdown and disables interaction.
                activity.speakCountdownSeconds--;
                ChatBarActivity.setInteractEnabled(activity, false);
                break;
            case 803: {
                final String text = (String) msg.obj;
                // The exit text is formatted with obj. The activity exits once autoExitSeconds is
                // zero or below, and this case does not change that counter.
                activity.autoExitText.setText(activity.getString(R.string.chatbar_auto_exit_by_creator, text));
                LogUtil.error("test MESSAGE_CLOSE_CHABAR_STEP" + activity.autoExitSeconds);
                if (activity.autoExitSeconds <= 0) {
                    activity.autoExitByCreator();
                }
                break;
            }
            case 804: {
                // The voice animation is stopped and reset to its first frame only if it exists,
                // while both stopped flags are set either way.
                if (activity.leftVoiceAnim != null) {
                    activity.leftVoiceAnim.stop();
                    activity.leftVoiceAnim.selectDrawable(0);
                    activity.leftVoiceAnim.invalidateSelf();
                }

                activity.animationStopped = true;
                App.voiceAnimStopped = true;
                break;
            }
            case 805: {
                // Codes 805 and 806 expect a RequestInfo in obj and pass it straight to the
                // activity.
                RequestInfo payload = (RequestInfo) msg.obj;
                activity.handleOnlineUsers(payload);
                break;
            }
            case 806: {
                RequestInfo payload = (RequestInfo) msg.obj;
                activity.addMember(payload);
                break;
            }
            default:
                break;
        }
    }
}
