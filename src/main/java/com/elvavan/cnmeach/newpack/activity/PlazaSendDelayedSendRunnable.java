/*
 * Runnable that sends activity.pendingItem through sendPlazaItem with a null third argument, and
 * does nothing when no item is pending.
 */
package com.elvavan.cnmeach.newpack.activity;

class PlazaSendDelayedSendRunnable implements Runnable {

	final PlazaSendActivity activity;

	PlazaSendDelayedSendRunnable(PlazaSendActivity a) {
		this.activity = a;
	}

	@Override
	public void run() {
		if (activity.pendingItem != null) {
			PlazaSendActivity.sendPlazaItem(activity, activity.pendingItem, null);
		}
	}
}
