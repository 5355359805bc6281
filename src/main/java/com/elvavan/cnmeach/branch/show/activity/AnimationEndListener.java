/*
 * Restores the show-time screen's top and bottom bars when an animation ends, hides func_layout,
 * and sets the level and guest layouts to match the chat state.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.duimianduixiang.R;

class AnimationEndListener extends AnimationListenerAdapter {
    final LooveeShowTimeActivity activity;

    AnimationEndListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        // Nothing changes while the activity's animating flag is still true, so the bars don't
        // come back in the middle of a running animation.
        if (!activity.animating) {
            activity.showViewById(activity.topBar);
            activity.showViewById(activity.bottomBar);
            activity.hideViewById(R.id.func_layout);
            // The layouts are hidden while chat is expanded and shown while it is collapsed, the
            // same rule ToolbarClickHandler applies on its change button.
            if (!activity.chatCollapsed) {
                activity.hideViewById(R.id.level_to_layout);
                activity.hideViewById(R.id.guibin_layout);
            } else {
                activity.showViewById(R.id.level_to_layout);
                activity.showViewById(R.id.guibin_layout);
            }
        }

    }
}
