/*
 * Process-wide singleton that keeps a decode state for each thread, created lazily as ALLOW, and
 * lets callers cancel decoding for one thread or for every thread in a registry. Cancelling marks
 * the state CANCEL, asks any attached BitmapFactory.Options to stop decoding, and wakes threads
 * waiting on this manager's monitor.
 */
package com.elvavan.cnmeach.view;

import java.util.WeakHashMap;

public class DecodeManager {
	
	private static DecodeManager instance = null;
	
	/**
	 * Weak keys let a thread's state be collected once nothing else holds that thread.
	 */
	private final WeakHashMap threadStates = new WeakHashMap();
	
	private DecodeManager() {
	}
	
	private synchronized ThreadState getThreadState(Thread th) {
		ThreadState state = (ThreadState) threadStates.get(th);
		if (state == null) {
			state = new ThreadState();
			this.threadStates.put(th, state);
		}
		return state;
	}
	
	/** Cancels the decoding in every thread of the given registry. */
	public synchronized void cancelAll(ThreadRegistry reg) {
		for (Thread elem : (Iterable<Thread>) reg) {
			cancel(elem);
		}
	}
	
	/**
	 * cancels the decoding in the provided thread.
	 */
	public synchronized void cancel(Thread th) {
		ThreadState state = getThreadState(th);
		state.state=DecodePermission.CANCEL;
		if (state.options != null) {
			state.options.requestCancelDecode();
		}
		notifyAll();
	}
	
	public static synchronized DecodeManager getInstance() {
		if (instance == null) {
			instance = new DecodeManager();
		}
		return instance;
	}
}
