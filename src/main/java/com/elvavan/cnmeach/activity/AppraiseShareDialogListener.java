/*
 * Handles the choice made in a two-button dialog for the praise entry sid. Choice 0 broadcasts a
 * delete request carrying the sid and then closes the host's dialogs, and choice 1 only closes
 * them.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;
import android.content.Intent;

import net.dalrira.NotifyActions;

class AppraiseShareDialogListener implements DialogInterface.OnClickListener {

	final AppraiseInfo appraiseInfo;
	final String sid;

	AppraiseShareDialogListener(AppraiseInfo appraiseInfo, String sid) {
		this.appraiseInfo = appraiseInfo;
		this.sid = sid;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Any other button index falls through with nothing done, so the dialogs stay open.
		switch (which) {
			case 0:
				Intent intent = new Intent(NotifyActions.actionRequestDeletePraise);
				intent.putExtra("sid", sid);
				this.appraiseInfo.sendBroadcast(intent);
				this.appraiseInfo.dismissDialogs();
				break;
			case 1:
				this.appraiseInfo.dismissDialogs();
				break;
		}
	}
}
