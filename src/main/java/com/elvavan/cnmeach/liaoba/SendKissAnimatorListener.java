/*
 * Animator listener that finishes the SendKissAnimateActivity when the animation ends, closing the
 * screen as soon as the animation completes; the other callbacks do nothing.
 */
package com.elvavan.cnmeach.liaoba;

class SendKissAnimatorListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final SendKissAnimateActivity activity;

    SendKissAnimatorListener(SendKissAnimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator arg0) {
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator arg0) {
        this.activity.finish();
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator arg0) {
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator arg0) {
    }
}
