/*
 * Collects settings for one BaseViewAnimator and applies them only when playOn runs. The settings
 * are a duration, an optional interpolator and any number of listeners. playOn sets the target
 * first because setTarget builds a new animator set, so settings must go onto that new set. It
 * then starts the animation and returns a handle bound to the animator and the view.
 */
package com.elvavan.cnmeach.view.animation;

import android.view.View;
import android.view.animation.Interpolator;

import com.elvavan.cnmeach.view.animator.BaseViewAnimator;
import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;

/**
 * Plays a BaseViewAnimator on a view: AnimatorBuilder.with(animator).duration(ms)
 * .interpolate(interpolator).withListener(listener).playOn(view).
 */
public class AnimatorBuilder {
    private final BaseViewAnimator animator;
    /**
     * Defaults to BaseViewAnimator.DURATION, 1000 ms.
     */
    private long duration = BaseViewAnimator.DURATION;
    /**
     * Null leaves the animator set's own interpolator in place.
     */
    private Interpolator interpolator;
    /**
     * Listeners are added to the set in the order given.
     */
    private final ArrayList<Animator.AnimatorListener> listeners = new ArrayList<Animator.AnimatorListener>();

    private AnimatorBuilder(BaseViewAnimator animator) {
        this.animator = animator;
    }

    public static AnimatorBuilder with(BaseViewAnimator animator) {
        return new AnimatorBuilder(animator);
    }

    public AnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorBuilder interpolate(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AnimatorBuilder withListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Starts the animation on the target; the handle stops it.
     */
    public AnimatorHandle playOn(View target) {
        // Must come first: setTarget resets the view and replaces the animator set, and the
        // duration, interpolator and listeners below go onto that new set.
        animator.setTarget(target);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        for (Animator.AnimatorListener listener : listeners) {
            animator.addAnimatorListener(listener);
        }
        animator.animate();
        // The handle keeps the animator and the view so stop can cancel and optionally reset it.
        return new AnimatorHandle(animator, target);
    }
}
