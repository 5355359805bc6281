/*
 * Lazily created singleton that holds a Handler, the task objects it can post and a running flag.
 * stop clears the flag and removes any pending posts of the WaiterRunnable.
 */
package com.elvavan.cnmeach.helper.visit;

import android.os.Handler;

import java.util.Random;

public class RandomVisitScheduler {
	private static RandomVisitScheduler instance;

	public static RandomVisitScheduler getInstance() {
		if (null == instance) {
			instance = new RandomVisitScheduler();
		}
		return instance;
	}

	/**
	 * new Handler() binds to the Looper of the thread that builds the instance, so the first
	 * getInstance call must run on a thread that has a Looper.
	 */
	private Handler handler = new Handler();
	private int visitCount = 0;
	private final int maxCount = 3;
	private final int intervalMillis = 60 * 1000;
	private final int maxAttempts = 3;
	private boolean running = false;
	private Runnable waiterTask = new WaiterRunnable(this);
	private Runnable noopTask = new NoopRunnable(this);
	private Random random = new Random();

	public RandomVisitScheduler() {
	}

	/**
	 * Synchronized on the instance; removeCallbacks drops only posts of waiterTask and leaves any
	 * posts of noopTask in place.
	 */
	public synchronized void stop() {
		running = false;
		handler.removeCallbacks(waiterTask);
	}

}
