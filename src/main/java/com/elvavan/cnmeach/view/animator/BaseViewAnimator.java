package com.elvavan.cnmeach.view.animator;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

/**
 * A view animation built from animators: a subclass fills the animator set for the target in
 * prepare; the set then plays with the duration, interpolator and listeners given.
 */
public abstract class BaseViewAnimator {
    public static final long DURATION = 1000;

    private AnimatorSet animatorSet = new AnimatorSet();
    private long duration = DURATION;

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    /**
     * Adds the animators for the target to getAnimatorSet().
     */
    public abstract void prepare(View target);

    /**
     * Puts the target back as it was before any animation and prepares a new set for it.
     */
    public BaseViewAnimator setTarget(View target) {
        reset(target);
        animatorSet = new AnimatorSet();
        prepare(target);
        return this;
    }

    public BaseViewAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public BaseViewAnimator setInterpolator(Interpolator interpolator) {
        animatorSet.setInterpolator(interpolator);
        return this;
    }

    public BaseViewAnimator addAnimatorListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
        return this;
    }

    public void animate() {
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public void cancel() {
        animatorSet.cancel();
    }

    public boolean isRunning() {
        return animatorSet.isRunning();
    }

    public void reset(View target) {
        ViewHelper.setAlpha(target, 1);
        ViewHelper.setScaleX(target, 1);
        ViewHelper.setScaleY(target, 1);
        ViewHelper.setTranslationX(target, 0);
        ViewHelper.setTranslationY(target, 0);
        ViewHelper.setRotation(target, 0);
        ViewHelper.setRotationY(target, 0);
        ViewHelper.setRotationX(target, 0);
    }
}
