/*
 * Animator listener that calls the kiss effect's finish when its animation ends. Its start, cancel
 * and repeat callbacks do nothing.
 */
package com.elvavan.cnmeach.view;

class KissAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

    final SkillKiss kiss;

    KissAnimationListener(SkillKiss kiss) {
        this.kiss = kiss;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        kiss.finish();
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

    }
}
