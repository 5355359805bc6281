/*
 * Keeps a MainActivity reference in the TabSelectCallback role and adds no methods of its own.
 */
package com.elvavan.cnmeach.branch.activity;

/**
 * MainActivity's pagerListener.
 */
class MainTabSelectListener implements TabSelectCallback {
	final MainActivity activity;

	MainTabSelectListener(MainActivity activity) {
		this.activity = activity;
	}
}
