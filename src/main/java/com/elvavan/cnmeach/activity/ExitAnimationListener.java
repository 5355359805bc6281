/*
 * Ends ChatMain once its exit animation finishes: the my_icon view is made invisible and finish()
 * then closes the activity, so the screen stays up until the animation completes.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.duimianduixiang.R;

class ExitAnimationListener extends AnimationListenerAdapter {
    final ChatMain chatMain;

    ExitAnimationListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.chatMain.findViewById(R.id.my_icon).setVisibility(View.INVISIBLE);
        this.chatMain.finish();
    }
}
