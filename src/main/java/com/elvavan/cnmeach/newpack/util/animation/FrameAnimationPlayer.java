/*
 * Reapplies and restarts a frame animation on a list of image views every 50 ms: start posts a
 * FrameAnimationTicker on a lazily created Handler, and stop cancels that tick.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.os.Handler;

import java.util.ArrayList;

class FrameAnimationPlayer {
	ArrayList views;
	int frameResId = 0;
	private Runnable ticker = new FrameAnimationTicker(this);
	Handler handler;

	public FrameAnimationPlayer(ArrayList views, int frameResId) {
		this.views = views;
		this.frameResId = frameResId;
	}

	public void start() {
		if (handler == null) {
			handler = new Handler();
		}
		int delay = 50;
		handler.postDelayed(ticker, delay);
	}
	
	/**
	 * Must only be called after start, because handler is created there and is otherwise null;
	 * clearing views also empties the caller's list, since the constructor keeps that same
	 * reference.
	 */
	public void stop() {
		if (views != null) {
			views.clear();
		}
		views = null;
		handler.removeCallbacks(ticker);
	}
}
