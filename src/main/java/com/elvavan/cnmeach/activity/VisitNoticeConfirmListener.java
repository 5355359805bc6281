/*
 * Carries out a confirmed visit-notice action after closing its dialog. Action 1 removes one
 * visit, 2 clears the visit category, and 3 resets the category and marks every notice read.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

import net.dalrira.Message2;

class VisitNoticeConfirmListener implements SignalListener {

	final VisitNoticeActivity activity;
	final CustomDialog dialog;
	final int action;
	final Message2 message;

	VisitNoticeConfirmListener(VisitNoticeActivity activity, CustomDialog dialog, int action, Message2 message) {
		this.activity = activity;
		this.dialog = dialog;
		this.action = action;
		this.message = message;
	}

	@Override
	public void onSignal() {
		this.dialog.dismiss();
		if (action == 1) {
			App.sessionStore.removeVisit(message.getMsgId());
			activity.removeNotice(message);

		} else if (action == 2) {
			App.sessionStore.clearCategory("visit");
			// count goes back to 0 so that the reload that follows starts from the first notice
			// again.
			activity.count = 0;
			activity.clearLists();

		} else if (action == 3) {
			App.sessionStore.resetCategory("visit");
			activity.markAllRead();
			activity.count = 0;
			activity.clearLists();
		}

		// Every action, including one with an unknown code, ends with a refresh and a reload of
		// the visit notices.
		App.refreshTask("visit", true);
		activity.loadNotices("visit");
	}

}
