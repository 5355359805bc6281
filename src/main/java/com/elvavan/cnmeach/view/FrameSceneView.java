package com.elvavan.cnmeach.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Base of the chat scene previews: play shows the scene's frames one after the other in its
 * image view (a tick task posts each step to the scene's handler); after the last frame the
 * scene hides itself and tells its listener.
 */
public abstract class FrameSceneView extends FrameLayout {
    private static final long FRAME_MILLIS = 200;

    /**
     * Told when the scene has played its last frame.
     */
    public interface OnSceneEndListener {
        void onAnimationEnd();
    }

    ImageView imageView;
    int[] frames = new int[0];
    int frameIndex;
    ScheduledExecutorService executor;
    Handler handler;
    OnSceneEndListener listener;
    private String style;
    private String data;

    public FrameSceneView(Context context) {
        super(context);
        init();
    }

    public FrameSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        imageView = new ImageView(getContext());
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        handler = createHandler();
        frames = sceneFrames();
    }

    /** The handler that shows the next frame for each message. */
    abstract Handler createHandler();

    /** The task that asks the handler for the next frame. */
    abstract Runnable createTickTask();

    /** The frames of this scene. */
    abstract int[] sceneFrames();

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * The scene's data (as sent with it); shown as the scene's description.
     */
    public void setData(String data) {
        this.data = data;
        setContentDescription(data);
    }

    public void setOnSceneEndListener(OnSceneEndListener listener) {
        this.listener = listener;
    }

    public void play() {
        release();
        frameIndex = 0;
        setVisibility(View.VISIBLE);
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(createTickTask(), 0, FRAME_MILLIS, TimeUnit.MILLISECONDS);
    }

    public void release() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        handler.removeMessages(0);
    }
}
