/*
 * Plays a three-frame flash beside an avatar. startOgle makes sure the layout has three child
 * views, appending invisible ImageViews for any that are missing, and stores them in the frame
 * fields. It then posts three tasks to the view's queue: the first at once, the others one and two
 * durations later. animateFrame is the fade step: a frame is visible only while its alpha runs
 * from full to zero.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The "ogle" skill effect beside a plaza avatar: its three frames (the first three children of
 * the layout) flash one after the other.
 */
public class AnimOgle extends FrameLayout {
    private static final long FRAME_DURATION = 300;

    View firstFrame;
    View secondFrame;
    View thirdFrame;

    public AnimOgle(Context context) {
        super(context);
    }

    public AnimOgle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View frame(int index) {
        // An existing child is reused. Because the indexes are asked for in order, an empty layout
        // gets its three new views at indexes 0, 1 and 2.
        if (getChildCount() > index) {
            return getChildAt(index);
        }
        ImageView view = new ImageView(getContext());
        // INVISIBLE keeps the frame's place in the layout but hides it until its animation starts.
        view.setVisibility(View.INVISIBLE);
        addView(view);
        return view;
    }

    long getDuration() {
        return FRAME_DURATION;
    }

    /**
     * Flashes the three frames in turn.
     */
    public void startOgle() {
        firstFrame = frame(0);
        secondFrame = frame(1);
        thirdFrame = frame(2);
        removeCallbacks(null);
        post(new OgleFirstTask(this));
        // With the 300 ms duration the tasks run at 0, 300 and 600 ms, back to back.
        postDelayed(new OgleSecondTask(this), getDuration());
        postDelayed(new OgleThirdTask(this), getDuration() * 2);
    }

    /**
     * Shows the frame and fades it out again over the duration.
     */
    void animateFrame(final View frame, long duration) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                // Frames rest INVISIBLE, so a frame must be shown for the fade to be seen.
                frame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Fill-after is not set, so at the end the view would be drawn at full alpha
                // again. Hiding it keeps the frame from popping back.
                frame.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        frame.startAnimation(animation);
    }
}
