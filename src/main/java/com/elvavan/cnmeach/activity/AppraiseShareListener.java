/*
 * Reacts to an index picked from a menu for the praise entry sid. Index 0 shows the host's loading
 * state, broadcasts a delete request with the sid and closes the dialogs, and index 1 only closes
 * them.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.IndexListener;

import net.dalrira.NotifyActions;

class AppraiseShareListener implements IndexListener {

	final AppraiseInfo appraiseInfo;
	final String sid;

	AppraiseShareListener(AppraiseInfo appraiseInfo, String sid) {
		this.appraiseInfo = appraiseInfo;
		this.sid = sid;
	}

	@Override
	public void onIndexChanged(int index) {
		switch (index) {
			case 0:
				// Loading is shown before the broadcast goes out, and nothing in this listener
				// hides it again.
				appraiseInfo.showLoading();

				Intent intent = new Intent(NotifyActions.actionRequestDeletePraise);
				intent.putExtra("sid", sid);
				appraiseInfo.sendBroadcast(intent);
				appraiseInfo.dismissDialogs();
				break;
			case 1:
				appraiseInfo.dismissDialogs();
				break;
		}

	}
}
