package com.elvavan.cnmeach.view.animation;

import android.view.View;

import com.elvavan.cnmeach.view.animator.BaseViewAnimator;

/**
 * A running view animation.
 */
public class AnimatorHandle {
    private final BaseViewAnimator animator;
    private final View target;

    AnimatorHandle(BaseViewAnimator animator, View target) {
        this.animator = animator;
        this.target = target;
    }

    /**
     * Stops the animation; with reset the view is put back as it was before it.
     */
    public void stop(boolean reset) {
        animator.cancel();
        if (reset) {
            animator.reset(target);
        }
    }
}
