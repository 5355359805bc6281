/*
 * Runs when an animation ends. It clears the activity's finishing flag and delivers a red-packet
 * result that was held back while the activity was paused. It then either refreshes the user card
 * or hides the card's views. All the activity fields read and written here are shared with the
 * activity's other listeners and handlers.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.duimianduixiang.R;

/**
 * Refreshes the user info card, or hides it when there is no current user, once the animation ends.
 */
class ChatBarAnimationEndListener extends AnimationListenerAdapter {
    final ChatBarActivity activity;

    ChatBarAnimationEndListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.isFinishing = false;
        // The paused flag and the stored intent are both reset inside this branch. A stored intent
        // is therefore handed over at most once per pause.
        if (activity.isPaused) {
            activity.isPaused = false;
            if (activity.pendingIntent != null) {
                ChatBarActivity.onGrabRedPacketResult(activity, activity.pendingIntent);
            }
            activity.pendingIntent = null;
        }

        // A user whose jid is empty is treated like no user at all: the icon, right-side info,
        // evaluation and chair views are hidden.
        if ((activity.currentUser != null) && activity.currentUser.getJid().length() > 0) {
            ChatBarActivity.updateUserCard(activity, activity.currentUser);
        } else {
            activity.userIcon.setVisibility(View.GONE);
            activity.findViewById(R.id.user_right_info).setVisibility(View.INVISIBLE);
            activity.evaluationLayout.setVisibility(View.GONE);
            activity.chairLayout.setVisibility(View.GONE);
        }
    }
}
