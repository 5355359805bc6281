/*
 * Gives FrameSceneView the wheat-field preview's parts: a ScenePaddyFrameHandler and a
 * ScenePaddyTickTask, each bound to this view, and the frame list.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.elvavan.duimianduixiang.R;

/**
 * Preview of the paddy (wheat field) scene.
 */
public class ScenePaddy extends FrameSceneView {

    public ScenePaddy(Context context) {
        super(context);
    }

    public ScenePaddy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    Handler createHandler() {
        return new ScenePaddyFrameHandler(this);
    }

    @Override
    Runnable createTickTask() {
        return new ScenePaddyTickTask(this);
    }

    @Override
    int[] sceneFrames() {
        // A new array is built on every call, holding the six wheat frames in the order 01 to 06.
        return new int[] {R.drawable.paddy_wheat_01, R.drawable.paddy_wheat_02, R.drawable.paddy_wheat_03, R.drawable.paddy_wheat_04, R.drawable.paddy_wheat_05, R.drawable.paddy_wheat_06};
    }
}
