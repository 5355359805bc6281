/*
 * Hides the activity's balance layout once an animation ends. The listener keeps the activity so
 * that the end callback can reach that view field.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class AllMallAnimationListener extends AnimationListenerAdapter {
    AllMallAnimationListener(AllMallMainActivity activity) {
        super();
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.balanceLayout.setVisibility(View.GONE);
    }

    final AllMallMainActivity activity;
}
