/*
 * A Runnable whose only effect is to set the static WeddingHallActivity.adFlag to true. The
 * activity it holds is never read.
 */
package com.elvavan.cnmeach.activity;

class WeddingHallAdFlagSetter implements Runnable {
	final WeddingHallActivity activity;

	WeddingHallAdFlagSetter(WeddingHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		WeddingHallActivity.adFlag = true;
	}
}
