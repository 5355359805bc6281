/*
 * Requests the next page of the nvshen ranking by disabling the more button, showing loading,
 * shifting both window bounds by nvshenPageSize and posting a 223 message to dataHandler.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;
import android.view.View;

class GlobalRankLoadMoreClickListener implements View.OnClickListener {
	final GlobalRankActivity activity;
	
	GlobalRankLoadMoreClickListener(GlobalRankActivity rankActivity) {
		activity=rankActivity;
	}
	
	@Override
	public void onClick(View view) {
		activity.nvshenMoreButton.setEnabled(false);
		activity.showLoading();
		// For example, with a page size of 20 the window 0–20 becomes 20–40.
		activity.nvshenStart+=activity.nvshenPageSize;
		activity.nvshenEnd+=activity.nvshenPageSize;
		Message message = activity.dataHandler.obtainMessage();
		message.arg1=223;
		activity.dataHandler.sendMessage(message);
	}
}
