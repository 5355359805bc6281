/*
 * Makes six invisible ImageViews from the given drawable ids and, in start, schedules everything
 * on the container's queue. Add tasks go first, then one show task per picture at 250 ms steps,
 * then a stop task. stopAnimation takes the six views out of the container again.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The kiss scene: its six pictures are added to the container and appear in order; stopAnimation
 * removes them.
 */
public class SceneKiss {
    /**
     * Timing step in ms: the pictures appear at 250, 500 and so on up to 1500 ms, and the stop
     * task runs at 2500 ms.
     */
    private static final long STEP = 250;

    final ViewGroup container;
    ImageView picture1;
    ImageView picture2;
    ImageView picture3;
    ImageView picture4;
    ImageView picture5;
    ImageView picture6;

    public SceneKiss(Context context, ViewGroup container, int[] imageRes) {
        this.container = container;
        picture1 = image(context, imageRes, 0);
        picture2 = image(context, imageRes, 1);
        picture3 = image(context, imageRes, 2);
        picture4 = image(context, imageRes, 3);
        picture5 = image(context, imageRes, 4);
        picture6 = image(context, imageRes, 5);
    }

    private static ImageView image(Context context, int[] imageRes, int index) {
        ImageView view = new ImageView(context);
        // A null or short array leaves that view without a picture, but the view is still created,
        // so none of the six fields is null.
        if (imageRes != null && index < imageRes.length) {
            view.setImageResource(imageRes[index]);
        }
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    public void start() {
        ImageView[] views = {picture1, picture2, picture3, picture4, picture5, picture6};
        for (ImageView view : views) {
            // A plain post is queued ahead of every delayed task below, so all six add tasks run
            // before the first show task.
            container.post(new SceneKissAddViewTask(this, view));
        }
        container.postDelayed(new SceneKissShowPicture1Task(this), STEP);
        container.postDelayed(new SceneKissShowPicture2Task(this), STEP * 2);
        container.postDelayed(new SceneKissShowPicture3Task(this), STEP * 3);
        container.postDelayed(new SceneKissShowPicture4Task(this), STEP * 4);
        container.postDelayed(new SceneKissShowPicture5Task(this), STEP * 5);
        container.postDelayed(new SceneKissShowPicture6Task(this), STEP * 6);
        container.postDelayed(new SceneKissStopTask(this), STEP * 10);
    }

    void stopAnimation() {
        ImageView[] views = {picture1, picture2, picture3, picture4, picture5, picture6};
        for (ImageView view : views) {
            container.removeView(view);
        }
    }
}
