/*
 * Handles clicks in the chat screen's top bar, choosing the action by the view's id: profile,
 * praise, gift, more, follow and scene music. The profile path inspects App.activityStack and
 * either reuses a NewFriendInfo page already below this chat or launches a new one. Gifts go
 * through chatMain.giftHandler rather than a direct call.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.UserProfileConverter;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

class ChatTopClickListener implements View.OnClickListener {
    final ChatMain chatMain;

    ChatTopClickListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // person_info has no statements of its own, so it falls through and acts exactly like
            // to_layout.
            case R.id.person_info:

            case R.id.to_layout:
                if (!chatMain.isChatDisabled()) {
                    EventTracker.onEvent(chatMain, "VIEW_HOME_PAGE", new String[]{"界面"}, new String[]{"聊天界面"});
                    Intent intentTo = null;
                    boolean fromFriendInfo = false;
                    // Index size - 2 is the entry just below the top of the stack. With fewer than
                    // two entries the check is skipped and fromFriendInfo stays false.
                    if (App.activityStack.size() > 1) {
                        BaseActivity previous = (BaseActivity) App.activityStack.get(App.activityStack.size() - 2);
                        if (previous != null && previous.pageTag.equals("NewFriendInfo")) {
                            fromFriendInfo = true;
                        }
                    }

                    // Reuse the already open profile page instead of stacking a new one
                    if (fromFriendInfo) {
                        // If the page below is a NewFriendInfo and its static instance exists,
                        // setFriend runs only when the instance holds a different user, then this
                        // chat finishes to reveal that page. With no instance, control falls
                        // through to launching a new NewFriendInfo.
                        UserInfo2 user = UserProfileConverter.toUserProfile(chatMain.targetProfile);
                        if (NewFriendInfo.instance != null) {
                            if (NewFriendInfo.instance.user == null || !NewFriendInfo.instance.user.equals(user)) {
                                NewFriendInfo.instance.setFriend(user);
                            }
                            chatMain.finish();
                            break;
                        }
                    }
                    intentTo = new Intent(chatMain, NewFriendInfo.class);
                    intentTo.putExtra("user", UserProfileConverter.toUserProfile(chatMain.targetProfile));
                    chatMain.launchPage(intentTo);
                }

                break;
            case R.id.pingjia_layout:
                EventTracker.onEvent(chatMain, "OPEN_PRAISE_PANEL", new String[]{"界面"}, new String[]{"聊天界面"});
                chatMain.showPraisePanel();
                break;
            case R.id.sendgift_layout:
                // Empty message 10243 is sent to giftHandler instead of acting inline.
                chatMain.giftHandler.sendEmptyMessage(10243);
                break;
            case R.id.more_layout:
                chatMain.showMoreMenu();
                break;

            case R.id.guanzhu_layout:
                chatMain.onFollowClicked();
                break;
            case R.id.iv_music:
                // Plays music for selectedScene, which ChatItemClickListener sets when a scene is
                // tapped.
                ChatMain.playSceneMusic(chatMain, chatMain.selectedScene);
                break;
            default:
                break;
        }
    }
}
