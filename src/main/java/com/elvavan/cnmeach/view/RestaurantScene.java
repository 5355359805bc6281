/*
 * Gives FrameSceneView the restaurant preview's parts: a RestaurantAnimHandler and a
 * RestaurantStartTask, each bound to this view, and the love-icon frames.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.elvavan.duimianduixiang.R;

/**
 * Preview of the restaurant scene.
 */
public class RestaurantScene extends FrameSceneView {

    public RestaurantScene(Context context) {
        super(context);
    }

    public RestaurantScene(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    Handler createHandler() {
        return new RestaurantAnimHandler(this);
    }

    @Override
    Runnable createTickTask() {
        return new RestaurantStartTask(this);
    }

    @Override
    int[] sceneFrames() {
        // A new array is built on every call, holding the three frames in the order 01, 02, 03.
        return new int[] {R.drawable.restaurant_icon_love_01, R.drawable.restaurant_icon_love_02, R.drawable.restaurant_icon_love_03};
    }
}
