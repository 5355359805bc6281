package com.elvavan.cnmeach.newpack.activity;

/**
 * Holds the apprentices screen for MyApprenticesTabRunnable, which switches its tabs.
 */
class MyApprenticesTabHolder {
	final MyApprenticesActivity activity;

	MyApprenticesTabHolder(MyApprenticesActivity activity) {
		this.activity = activity;
	}
}
