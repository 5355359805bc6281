/*
 * On any message, whatever its what value, passes a network and login check, then shows the
 * activity's loading state and broadcasts a request for the user praise list.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

import net.dalrira.NotifyActions;

class AppraiseInfoRefreshHandler extends Handler {
	private final AppraiseInfo activity;

	AppraiseInfoRefreshHandler(AppraiseInfo appraiseInfo) {
		this.activity = appraiseInfo;
	}

	@Override
	public void handleMessage(Message msg) {
		if (App.checkNetAndLogin()) {

			activity.showLoading();

			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestUserPraiseList);
			// Both paging values go out as strings: pageIndex under startIndex and pageSize under
			// endIndex, plus jid only when the activity has one.
			intent.putExtra("startIndex",
					activity.pageIndex + "");
			intent.putExtra("endIndex", activity.pageSize + "");
			if (null != activity.jid) {
				intent.putExtra("jid", activity.jid);
			}
			activity.sendBroadcast(intent);
		}
	}
}
