/*
 * Runs when ChatMain's input animation ends. It clears the animating flag and shows the pending
 * item if one is flagged. It then fills the user-info area through showUserInfo when a chat user
 * with a non-empty JID exists, and otherwise hides the user info, status and action views.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.duimianduixiang.R;

class InputAnimationEndListener extends AnimationListenerAdapter {
    final ChatMain chatMain;

    InputAnimationEndListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.chatMain.animating = false;
        if (this.chatMain.hasPendingItem) {
            // The flag is cleared before showPendingItem and pendingItem is nulled afterwards, so
            // each flagged item is shown at most once. A true flag with a null item just resets
            // both.
            this.chatMain.hasPendingItem = false;
            if (this.chatMain.pendingItem != null) {
                this.chatMain.showPendingItem(this.chatMain.pendingItem);
            }
            this.chatMain.pendingItem = null;
        }
        if (this.chatMain.chatUser == null || this.chatMain.chatUser.getJid().length() <= 0) {
            this.chatMain.userInfoView.setVisibility(View.GONE);
            this.chatMain.findViewById(R.id.user_right_info).setVisibility(View.INVISIBLE);
            this.chatMain.userStatusView.setVisibility(View.GONE);
            this.chatMain.userActionView.setVisibility(View.GONE);
            return;
        }
        this.chatMain.showUserInfo(this.chatMain.chatUser);
    }
}
