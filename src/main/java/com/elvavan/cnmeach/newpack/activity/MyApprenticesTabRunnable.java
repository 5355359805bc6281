package com.elvavan.cnmeach.newpack.activity;

class MyApprenticesTabRunnable implements Runnable {
	final MyApprenticesTabHolder holder;
	final int tabIndex;

	MyApprenticesTabRunnable(final MyApprenticesTabHolder myApprenticesTabHolder,
			int tabIndex) {
		this.holder = myApprenticesTabHolder;
		this.tabIndex = tabIndex;
	}

	@Override
	public void run() {
		holder.activity.closeOptionsMenu();
		// Index 0 clicks ungraduatePage and 1 clicks graduatePage. Any other index skips the click
		// but still reaches updateTabState.
		if (tabIndex == 0) {
			holder.activity.ungraduatePage.performClick();
		} else if (tabIndex == 1) {
			holder.activity.graduatePage.performClick();
		}

		holder.activity.updateTabState(tabIndex);
	}
}
