/*
 * Main-thread handler that receives the reward mission screen's load results.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

class MissionHandler extends Handler {
	final NewRewardMissionActivity	activity;

	MissionHandler(NewRewardMissionActivity activity) {

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// Loading is hidden for every message. Only what 0 goes on to build the mission adapter;
		// other codes only end the loading state.
		activity.hideLoading();

		switch (msg.what) {
			case 0 :
				activity.setupAdapter();
				break;
		}
	}
}
