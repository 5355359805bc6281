/*
 * Runnable whose run method does nothing; it only keeps a reference to its scheduler.
 */
package com.elvavan.cnmeach.helper.visit;

class NoopRunnable implements Runnable {
	final RandomVisitScheduler scheduler;

	NoopRunnable(RandomVisitScheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public void run() {
	}
}
