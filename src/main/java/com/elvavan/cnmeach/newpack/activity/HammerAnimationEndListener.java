/*
 * When the hammer animation ends, hides the hammer view and starts shaking the egg and gift views
 * through the activity's shakeEgg.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class HammerAnimationEndListener extends AnimationListenerAdapter {

    final HammerClickListener parent;

    HammerAnimationEndListener(HammerClickListener hammerclicklistener) {
        super();
        parent = hammerclicklistener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parent.activity.hammerView.setVisibility(View.GONE);
        parent.activity.shakeEgg(parent.activity.eggView, parent.activity.giftView);
    }
}
