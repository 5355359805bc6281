/*
 * Shows an egg image and a hidden broken-egg image in a RelativeLayout and sets a click listener
 * built with this view. handleClick flies the egg from the bottom centre up to a third of the
 * height. playFallAnimation drops a view from a third to half the height. playBreakAnimation
 * moves, grows and fades the broken image. Each stage hands its coordinates to a listener object
 * built with this view. finish hides the layout and refills remainingEggs.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The egg-throwing skill effect: each tap throws an egg that flies to the tapped side, falls and
 * breaks; when all eggs are thrown the effect ends.
 */
public class SkillThrowEgg extends RelativeLayout {
    /**
     * Number of eggs; finish puts remainingEggs back to this value.
     */
    private static final int EGGS = 3;
    /**
     * Length in ms of each stage: flight, fall and break.
     */
    private static final long FLY = 400;

    int remainingEggs = EGGS;
    private final ImageView eggView;
    private final ImageView brokenView;

    public SkillThrowEgg(Context context) {
        this(context, null);
    }

    public SkillThrowEgg(Context context, AttributeSet attrs) {
        super(context, attrs);
        eggView = new ImageView(context);
        brokenView = new ImageView(context);
        // The broken image stays hidden until the egg lands.
        brokenView.setVisibility(View.INVISIBLE);
        addView(eggView);
        addView(brokenView);
        setOnClickListener(new EggClickListener(this));
    }

    void handleClick() {
        // Horizontal start and end are both the centre. For a 600 × 900 layout the egg starts at
        // offset (300, 900) and rises to y 300.
        float startX = getWidth() / 2f;
        float startY = getHeight();
        float endX = startX;
        // Visibility is reset so a repeat throw starts with a whole egg and no broken one.
        eggView.setVisibility(View.VISIBLE);
        brokenView.setVisibility(View.INVISIBLE);
        // These are absolute pixel offsets from the egg's laid-out position, not screen
        // coordinates.
        TranslateAnimation fly = new TranslateAnimation(startX, endX, startY, getHeight() / 3f);
        fly.setDuration(FLY);
        fly.setAnimationListener(new EggFlyListener(this, eggView, startX, startY, endX));
        eggView.startAnimation(fly);
    }

    void playFallAnimation(View view, float startX, float startY, float endX, float scale) {
        // Only endX of the passed coordinates is used. The vertical path comes from the layout
        // height: for 900 px it runs from 300 to 450.
        TranslateAnimation fall = new TranslateAnimation(endX, endX, getHeight() / 3f, getHeight() / 2f);
        fall.setDuration(FLY);
        // fillAfter keeps the view at the landing point when the fall ends instead of snapping
        // back.
        fall.setFillAfter(true);
        // The listener gets both images, this layout and the landing point (endX, height / 2).
        fall.setAnimationListener(new EggLandListener(this, eggView, brokenView, this, endX, getHeight() / 2f));
        view.startAnimation(fall);
    }

    void playBreakAnimation(RelativeLayout layout, float fromX, float toX, float fromY, float toY) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(fromX, toX, fromY, toY));
        set.addAnimation(new ScaleAnimation(1f, 1.2f, 1f, 1.2f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        // Set on the AnimationSet, this 400 ms applies to all three child animations, which run
        // together.
        set.setDuration(FLY);
        set.setAnimationListener(new EggCountListener(this));
        brokenView.startAnimation(set);
    }

    void finish() {
        setVisibility(View.GONE);
        // Refilled so the next showing starts again with three eggs.
        remainingEggs = EGGS;
    }
}
