/*
 * Counts finished egg animations. Each end lowers the egg's remainingEggs by one, and once it
 * reaches zero or below, the egg's finish is called.
 */
package com.elvavan.cnmeach.view;

import android.view.animation.Animation;

class EggCountListener implements Animation.AnimationListener {

    final SkillThrowEgg egg;

    EggCountListener(SkillThrowEgg egg) {
        this.egg = egg;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        egg.remainingEggs = egg.remainingEggs - 1;
        if (egg.remainingEggs <= 0)
            egg.finish();
	}

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
