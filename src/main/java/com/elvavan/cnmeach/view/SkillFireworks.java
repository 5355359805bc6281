/*
 * Builds a fireworks effect out of eight stage views and times them in order. start takes the
 * layout's first eight children as the stages, adding invisible ImageViews when there are fewer,
 * and posts eight tasks 400 ms apart. The animate methods each build one view animation and play
 * it through play, which sets the duration and shows the view.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The fireworks skill effect: a rocket is launched and trails upward, bursts, rings out, sparks,
 * glows, leaves a tail and fades, one stage after the other (its children, in that order, are the
 * pictures of the stages).
 */
public class SkillFireworks extends FrameLayout {
    /**
     * Gap in ms between stage starts; getDuration hands the same value to the stage tasks.
     */
    private static final long STAGE = 400;

    /**
     * Stage views, filled by start from children 0 to 7.
     */
    View launchView;
    View trailView;
    View burstView;
    View ringView;
    View sparkView;
    View glowView;
    View tailView;
    View fadeView;

    public SkillFireworks(Context context) {
        super(context);
    }

    public SkillFireworks(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View stage(int index) {
        // Called in index order from 0, so when a view must be added the child count equals index
        // and the new view lands at that index.
        if (getChildCount() > index) {
            return getChildAt(index);
        }
        ImageView view = new ImageView(getContext());
        view.setVisibility(View.INVISIBLE);
        addView(view);
        return view;
    }

    long getDuration() {
        return STAGE;
    }

    public void start() {
        launchView = stage(0);
        trailView = stage(1);
        burstView = stage(2);
        ringView = stage(3);
        sparkView = stage(4);
        glowView = stage(5);
        tailView = stage(6);
        fadeView = stage(7);
        Runnable[] tasks = {new FireworksLaunchTask(this), new FireworksTrailTask(this), new FireworksBurstTask(this),
                new FireworksRingTask(this), new FireworksSparkTask(this), new FireworksGlowTask(this),
                new FireworksTailTask(this), new FireworksFadeTask(this)};
        for (int i = 0; i < tasks.length; i++) {
            // Stage i is posted at i * 400 ms, so the stages start at 0, 400, … 2800 ms.
            postDelayed(tasks[i], i * STAGE);
        }
    }

    private void play(View view, Animation animation, long duration) {
        animation.setDuration(duration);
        // The view is made visible before the animation starts, so stages that began INVISIBLE
        // show only once their turn comes.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    void animateLaunch(View view, long duration) {
        // The offsets are pixels read at call time: with a height of 600, the view moves from 600
        // px below its place to 300 px, and before layout both are 0.
        play(view, new TranslateAnimation(0, 0, getHeight(), getHeight() / 2f), duration);
    }

    void animateTrail(View view, long duration) {
        play(view, new AlphaAnimation(1f, 0f), duration);
    }

    void animateBurst(View view, long duration) {
        // Grows from 20% to full size about the view's own centre.
        play(view, new ScaleAnimation(0.2f, 1f, 0.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f), duration);
    }

    void animateRing(View view, long duration) {
        // Grows past full size, from 50% to 150%, also about the view's centre.
        play(view, new ScaleAnimation(0.5f, 1.5f, 0.5f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f), duration);
    }

    void animateSpark(View view, long duration) {
        play(view, new AlphaAnimation(0f, 1f), duration);
    }

    void animateGlow(View view, long duration) {
        // true makes both parts share one interpolator, and the duration set in play reaches both.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0.3f, 1f));
        set.addAnimation(new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        play(view, set, duration);
    }

    void animateTail(View view, long duration) {
        play(view, new TranslateAnimation(0, 0, 0, getHeight() / 4f), duration);
    }

    void animateFade(View view, long duration) {
        // The given view is not used; the whole layout, with every stage, is faded.
        play(this, new AlphaAnimation(1f, 0f), duration);
    }
}
