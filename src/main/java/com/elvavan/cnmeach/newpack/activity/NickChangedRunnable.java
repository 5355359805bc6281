/*
 * Calls onLoadError on the menu's callback, and does nothing when no callback is set.
 */
package com.elvavan.cnmeach.newpack.activity;

class NickChangedRunnable implements Runnable {
	final MyLeftMenu menu;

	NickChangedRunnable(final MyLeftMenu myLeftMenu) {
		super();
		this.menu = myLeftMenu;
	}

	@Override
	public void run() {
		if (menu.callback != null) {
			menu.callback.onLoadError();
		}
	}
}
