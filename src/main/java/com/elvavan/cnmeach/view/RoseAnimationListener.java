/*
 * Animation listener that tells the SkillRose its rose animation has ended by calling
 * onRoseAnimationEnd. Start and repeat events are ignored.
 */
package com.elvavan.cnmeach.view;

import android.view.animation.Animation;

class RoseAnimationListener implements Animation.AnimationListener {

    final SkillRose rose;

    RoseAnimationListener(SkillRose rose) {
        this.rose = rose;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        rose.onRoseAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
