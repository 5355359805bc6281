/*
 * Shows six copies of one kiss image over a container and then fades the container out. start
 * queues an add task for each view, a show task every 200 ms and, at 1400 ms, the task that calls
 * play. play fades the container's alpha over 600 ms with an animator listener attached, and
 * finish removes the six views and sets the alpha back.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * The kiss skill effect: six kiss images appear one after the other over the container, then
 * the whole effect fades out and is removed.
 */
public class SkillKiss {
    /**
     * Timing step in ms: the views appear at 200 to 1200 ms, and the fade starts at 1400 ms and
     * ends around 2000 ms.
     */
    private static final long STEP = 200;

    final ViewGroup container;
    ImageView firstView;
    ImageView secondView;
    ImageView thirdView;
    ImageView fourthView;
    ImageView fifthView;
    ImageView sixthView;

    public SkillKiss(Context context, ViewGroup container, int imageRes) {
        this.container = container;
        firstView = image(context, imageRes);
        secondView = image(context, imageRes);
        thirdView = image(context, imageRes);
        fourthView = image(context, imageRes);
        fifthView = image(context, imageRes);
        sixthView = image(context, imageRes);
    }

    private static ImageView image(Context context, int imageRes) {
        ImageView view = new ImageView(context);
        view.setImageResource(imageRes);
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Adds the images and shows them one by one, then plays the fade-out.
     */
    public void start() {
        ImageView[] views = {firstView, secondView, thirdView, fourthView, fifthView, sixthView};
        for (ImageView view : views) {
            // A plain post is queued ahead of the delayed show tasks, so every add task runs
            // first.
            container.post(new KissAddViewTask(this, view));
        }
        container.postDelayed(new KissShowFirstViewTask(this), STEP);
        container.postDelayed(new KissShowSecondViewTask(this), STEP * 2);
        container.postDelayed(new KissShowThirdViewTask(this), STEP * 3);
        container.postDelayed(new KissShowFourthViewTask(this), STEP * 4);
        container.postDelayed(new KissShowFifthViewTask(this), STEP * 5);
        container.postDelayed(new KissShowSixthViewTask(this), STEP * 6);
        container.postDelayed(new KissPlayTask(this), STEP * 7);
    }

    void play() {
        // The fade acts on the whole container, so anything else shown inside it fades with the
        // kiss images.
        ObjectAnimator fade = ObjectAnimator.ofFloat(container, "alpha", 1f, 0f);
        fade.setDuration(STEP * 3);
        fade.addListener(new KissAnimationListener(this));
        fade.start();
    }

    void finish() {
        ImageView[] views = {firstView, secondView, thirdView, fourthView, fifthView, sixthView};
        for (ImageView view : views) {
            container.removeView(view);
        }
        // The fade left the container at alpha 0; without this reset the container and its other
        // children would stay invisible.
        com.nineoldandroids.view.ViewHelper.setAlpha(container, 1f);
    }
}
