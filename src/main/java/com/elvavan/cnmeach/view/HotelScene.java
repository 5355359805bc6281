/*
 * Supplies the hotel scene's three frames and its timing pieces to FrameSceneView. Each tick of
 * the base class's executor sends message 0 to a main-looper handler, which shows the next frame.
 * The message after the last frame resets the index, shows a fixed resting image, stops the
 * executor, tells the listener and hides the view.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.elvavan.duimianduixiang.R;

/**
 * Preview of the hotel scene.
 */
public class HotelScene extends FrameSceneView {

    public HotelScene(Context context) {
        super(context);
    }

    public HotelScene(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    Handler createHandler() {
        // The main looper keeps image changes on the UI thread, although the ticks come from the
        // executor's thread.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // With three frames, messages one to three show frames. Ticking every 200 ms from
                // 0, the fourth message at 600 ms ends the scene.
                if (frameIndex < frames.length) {
                    imageView.setImageResource(frames[frameIndex]);
                    frameIndex++;
                } else {
                    frameIndex = 0;
                    imageView.setImageResource(R.drawable.nub_3);
                    executor.shutdown();
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    Runnable createTickTask() {
        return new Runnable() {
            @Override
            public void run() {
                // Message 0 is the one release removes, so stopping the scene drops any pending
                // step.
                handler.sendEmptyMessage(0);
            }
        };
    }

    @Override
    int[] sceneFrames() {
        return new int[] {R.drawable.hotel_butterfly_01, R.drawable.hotel_butterfly_02, R.drawable.hotel_butterfly_03};
    }
}
