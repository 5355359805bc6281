/*
 * Plays a view's AnimationDrawable frame by frame under its own control. The frames and per-frame
 * durations are copied once. Each frame is then set as the view background, and a Handler posts
 * FrameAnimatorRunnable after that frame's duration to advance to the next. Past the last frame,
 * checkRepeat either begins another loop or calls finish, which restores frame 0 unless
 * keepFirstFrame is set, notifies the callback and clears running. stop removes the pending post
 * and clears running.
 */
package com.elvavan.cnmeach.newpack.util.animation.frame;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

public class FrameAnimator {
	private View view;
	
	private Drawable[] frames;
	private int frameCount;
	private AnimationDrawable animation;
	
	private int currentLoop;
	
	private int repeatCount;
	private boolean repeatForever;
	private boolean noRepeat;
	
	int currentFrame;
	
	int elapsedTime;
	
	int[] durations;
	
	private boolean keepFirstFrame;
	
	private FrameAnimatorCallback callback;
	
	private Handler handler;
	
	boolean running;
	
	private Runnable frameRunnable = new FrameAnimatorRunnable(this);
	
	public FrameAnimator(View view) {
		// Without an AnimationDrawable background nothing is set up: view, handler and frames stay
		// null.
		if(view == null || view.getBackground() == null || !(view.getBackground() instanceof AnimationDrawable)) {
			return;
		}
		this.view = view;
		handler = new Handler();
		loadFrames();
	}
	
	// Copies the frames and durations out of the view's AnimationDrawable
	private void loadFrames() {
		animation = (AnimationDrawable)view.getBackground();
		frameCount = animation.getNumberOfFrames();
		frames = new Drawable[frameCount];
		durations = new int[frameCount];
		running = false;
		keepFirstFrame = false;
		noRepeat = true;
		repeatForever = false;
		// Because noRepeat is set to true here, repeatCount and repeatForever have no effect and
		// checkRepeat finishes after one loop.
		repeatCount = 2;
		int duration = 0;
		for(int i = 0; i < frameCount; i++) {
			frames[i] = animation.getFrame(i);
			durations[i] = animation.getDuration(i);
			duration += durations[i];
		}
	}
	
	public void start() {
		if(!running) {
			running = true;
			// Counters begin at -1 because nextLoop and showNextFrame increment before use, so the
			// first frame shown is frame 0 of loop 0.
			currentLoop = -1;
			currentFrame = -1;
			elapsedTime = 0;
			if(callback != null) {
				callback.onStart();
			}
			nextLoop();
		}
	}
	
	public void stop() {
		if(handler != null) {
			handler.removeCallbacks(frameRunnable);
		}
		running = false;
	}
	
	private void nextLoop() {
		currentFrame = -1;
		elapsedTime = 0;
		currentLoop++;
		showNextFrame();
	}
	
	private void checkRepeat() {
		if(!noRepeat && (repeatForever || currentLoop < repeatCount - 1)
				&& running) {
			nextLoop();
		} else {
			finish();
		}
	}
	
	final void finish() {
		if (!keepFirstFrame && frameCount > 0) {
			view.setBackgroundDrawable(frames[0]);
		}
		if(callback != null) {
			callback.onFinish();
		}
		running = false;
	}
	
	final void showNextFrame() {
		if(currentFrame == frameCount-1) {
			checkRepeat();
		} else {
			currentFrame++;
			showFrame(currentFrame);
			handler.postDelayed(frameRunnable, durations[currentFrame]);
		}
	}
	
	private void showFrame(int frameIndex) {
		view.setBackgroundDrawable(frames[frameIndex]);
	}
	
	public void setCallback(FrameAnimatorCallback callback) {
		this.callback = callback;
	}
}
