/*
 * Shows the loading indicator and then starts a new GiftListLoadTask, which loads the gift
 * categories in the background.
 */
package com.elvavan.cnmeach.newpack.activity;

class LoadDataRunnable implements Runnable {
	final GiftCategoryActivity activity;
	
	LoadDataRunnable(GiftCategoryActivity giftActivity) {
		activity=giftActivity;
	}
	
	@Override
	public void run() {
		activity.showLoading();
		(new GiftListLoadTask(activity)).execute();
	}
}
