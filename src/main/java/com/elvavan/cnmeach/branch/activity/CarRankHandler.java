/*
 * Relays messages to CarRankActivity by msg.arg1, but only while App.isRunning() reports true:
 * codes 21 and 19 start its run timer with true and false, codes 20 and 22 both stop playback, and
 * any other code is ignored.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

class CarRankHandler extends Handler {
	final CarRankActivity activity;

	CarRankHandler(CarRankActivity activity) {
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 21:
			if (App.isRunning()) {
				activity.startRunTimer(true);
			}
			break;
		case 19:
			if (App.isRunning()) {
				activity.startRunTimer(false);
			}
			break;
		case 20:
			if (App.isRunning()) {
				activity.onPlayStop();
			}
			break;
		case 22:
			if (App.isRunning()) {
				activity.onPlayStop();
			}
			break;
		}
	}
}
