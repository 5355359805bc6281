/*
 * Refreshes the left menu's currency display, then calls onLoadError on the menu's callback if one
 * is set.
 */
package com.elvavan.cnmeach.newpack.activity;

class CurrencyChangedRunnable implements Runnable {

	final MyLeftMenu menu;

	CurrencyChangedRunnable(final MyLeftMenu myLeftMenu) {
		super();
		this.menu = myLeftMenu;
	}

	@Override
	public void run() {
		menu.refreshCurrency();
		if (menu.callback != null) {
			menu.callback.onLoadError();
		}
	}
}
