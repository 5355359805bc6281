package com.elvavan.cnmeach.newpack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that plays frames (the dice or finger-guessing game in chat): start plays the frames
 * one after the other for the given duration and then shows the result image; stop ends the
 * play without the result, stopAnimation ends it with the result, resume plays the frames again
 * until stopped.
 */
public class RunGigImageView extends ImageView {
    RunGigImageHandler handler = new RunGigImageHandler(this);
    int[] frames = new int[0];
    int frameIndex;
    long frameDelay = 200;
    /** The result image shown after the play. */
    int loopCount;
    /** When the play ends (ms since the epoch). */
    long startTime;
    private long duration;
    volatile boolean running;
    /** True to play until stopped instead of for the duration. */
    public volatile boolean finished;
    /** True to show the result image at the end; false to leave the last frame. */
    volatile boolean visibleState = true;

    public RunGigImageView(Context context) {
        super(context);
    }

    public RunGigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Plays frames every frameDelay ms for duration ms, then shows resultRes.
     */
    public void setFrames(long duration, long frameDelay, int[] frames, int resultRes) {
        this.duration = duration;
        this.frameDelay = frameDelay;
        this.frames = frames;
        this.loopCount = resultRes;
    }

    public void start() {
        if (running || frames.length == 0) {
            return;
        }
        frameIndex = 0;
        finished = false;
        visibleState = true;
        running = true;
        startTime = System.currentTimeMillis() + duration;
        new RunGigImageThread(this).start();
    }

    /**
     * Plays the frames again until stopped.
     */
    public void resume() {
        if (running || frames.length == 0) {
            return;
        }
        finished = true;
        running = true;
        handler.post(new RunGigImageTicker(this));
    }

    /**
     * Ends the play without the result image.
     */
    public void stop() {
        visibleState = false;
        running = false;
        handler.removeMessages(0);
    }

    /**
     * Ends the play and shows the result image.
     */
    public void stopAnimation() {
        running = false;
        handler.removeMessages(0);
        setImageResource(loopCount);
    }

    /**
     * Back to the first frame.
     */
    public void reset() {
        stop();
        frameIndex = 0;
        if (frames.length > 0) {
            setImageResource(frames[0]);
        }
    }

    /** Same as {@link #start()}: runs the frames set with setFrames, then shows the result. */
    public void play() {
        start();
    }
}
