package com.elvavan.cnmeach.branch.activity;

/**
 * Runnable that updates moreFragment's content on whichever thread runs it.
 */
class MainSyncRunnable implements Runnable {
	final MainActivity activity;

	MainSyncRunnable(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	@Override
	public void run() {
		this.activity.moreFragment.updateContent();
	}
}
