package com.elvavan.cnmeach.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The kiss scene: its six pictures (J2, L, M, N, O, P) are added to the container and appear in
 * that order; stopAnimation removes them.
 */
public class SceneKiss {
    private static final long STEP = 250;

    final ViewGroup container;
    ImageView viewJ2;
    ImageView viewL;
    ImageView viewM;
    ImageView viewN;
    ImageView viewO;
    ImageView viewP;

    public SceneKiss(Context context, ViewGroup container, int[] imageRes) {
        this.container = container;
        viewJ2 = image(context, imageRes, 0);
        viewL = image(context, imageRes, 1);
        viewM = image(context, imageRes, 2);
        viewN = image(context, imageRes, 3);
        viewO = image(context, imageRes, 4);
        viewP = image(context, imageRes, 5);
    }

    private static ImageView image(Context context, int[] imageRes, int index) {
        ImageView view = new ImageView(context);
        if (imageRes != null && index < imageRes.length) {
            view.setImageResource(imageRes[index]);
        }
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    public void start() {
        ImageView[] views = {viewJ2, viewL, viewM, viewN, viewO, viewP};
        for (ImageView view : views) {
            container.post(new SceneKissAddViewTask(this, view));
        }
        container.postDelayed(new SceneKissShowJ2Task(this), STEP);
        container.postDelayed(new SceneKissShowLTask(this), STEP * 2);
        container.postDelayed(new SceneKissShowMTask(this), STEP * 3);
        container.postDelayed(new SceneKissShowNTask(this), STEP * 4);
        container.postDelayed(new SceneKissShowOTask(this), STEP * 5);
        container.postDelayed(new SceneKissShowPTask(this), STEP * 6);
        container.postDelayed(new SceneKissStopTask(this), STEP * 10);
    }

    void stopAnimation() {
        ImageView[] views = {viewJ2, viewL, viewM, viewN, viewO, viewP};
        for (ImageView view : views) {
            container.removeView(view);
        }
    }
}
