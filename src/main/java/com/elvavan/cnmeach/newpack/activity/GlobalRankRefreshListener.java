package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.OnRefreshListener;

class GlobalRankRefreshListener implements OnRefreshListener {
	final GlobalRankActivity activity;
	
	GlobalRankRefreshListener(GlobalRankActivity rankActivity) {
		activity=rankActivity;
	}
	
	/**
	 * If App.checkNetwork() is false, the pull ends at once. Mode 1 resets to 0–20 and clears both lists.
	 * Mode 2 only ends the pull. Other modes request with the current window.
	 */
	@Override
	public void onRefresh() {
		if(!App.checkNetwork()) {
			activity.nvshenPullList.onRefreshComplete();
		} else {
			int mode = activity.nvshenPullList.getRefreshMode();
			if(mode == 1) {
				activity.nvshenStart=0;
				activity.nvshenEnd=20;
				activity.nvshenTopList.clear();
				activity.nvshenRankList.clear();
			} else if(mode == 2) {
				activity.nvshenPullList.onRefreshComplete();
				return;
			}

			Message message = activity.dataHandler.obtainMessage();
			message.arg1=223;
			activity.dataHandler.sendMessage(message);
		}
	}	
}
