/*
 * Runs the rose effect in three timed stages that share this frame's children. start fades the
 * first child in over 600 ms and gives a RoseAnimationListener this view. onRoseAnimationEnd posts
 * one RosePetalTask for each later child, 300 ms apart, and records how many it scheduled in
 * remainingCount. finish hides the frame 900 ms after it is called.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The rose skill effect: a rose fades in, then its petals (the children after the first) fall
 * one after the other; after the last petal the effect ends.
 */
public class SkillRose extends FrameLayout {
    /**
     * Base time unit: the gap between petals, half the fade-in and a third of the delay before
     * hiding.
     */
    private static final long PETAL_STEP = 300;

    int remainingCount;

    public SkillRose(Context context) {
        super(context);
    }

    public SkillRose(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // With no children a blank ImageView is added so getChildAt(0) has something to fade; such
        // a rose has no petals.
        if (getChildCount() == 0) {
            addView(new ImageView(getContext()));
        }
        View rose = getChildAt(0);
        AlphaAnimation appear = new AlphaAnimation(0f, 1f);
        appear.setDuration(PETAL_STEP * 2);
        appear.setAnimationListener(new RoseAnimationListener(this));
        rose.startAnimation(appear);
    }

    void onRoseAnimationEnd() {
        // Every child after the first counts as a petal, e.g. four children give three.
        remainingCount = getChildCount() - 1;
        if (remainingCount <= 0) {
            finish();
            return;
        }
        for (int i = 1; i < getChildCount(); i++) {
            // Child i starts at (i - 1) × 300 ms, so children 1, 2 and 3 start at 0, 300 and 600
            // ms.
            postDelayed(new RosePetalTask(this, getChildAt(i)), (i - 1) * PETAL_STEP);
        }
    }

    void finish() {
        // Hiding is posted 3 × 300 = 900 ms later rather than done at once.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        }, PETAL_STEP * 3);
    }
}
