/*
 * Handles the confirm button of a delete dialog on the offline-message screen. It dismisses the
 * dialog, then uses the state code it was built with to choose what the session store deletes. It
 * always finishes by rechecking the notice count and redrawing the notice list.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import net.dalrira.Message2;

class CustomDialogConfirmListener implements SignalListener {

	final OfflineMsgActivity activity;
	/**
	 * 0 deletes every message, 1 deletes only item, and 4 deletes leave messages and refreshes the
	 * system task; any other value only dismisses and refreshes.
	 */
	final int state;
	final Message2 item;
	final CustomDialog dialog;

	CustomDialogConfirmListener(final OfflineMsgActivity activity, final CustomDialog dialog, final int state, final Message2 item) {
		this.activity = activity;
		this.dialog = dialog;
		this.state = state;
		this.item = item;
	}

	@Override
	public void onSignal() {
		dialog.dismiss();
		if (state == 0) {
			EventTracker.onEvent(activity, "DELETE_SYSTEM_MSG", new String[] { "动作" }, new String[] { "全部" });
			App.sessionStore.deleteAllMessages();
			activity.noticeMsgCount = 0;
			activity.refreshNoticeList();
		} else if (state == 1) {
			EventTracker.onEvent(activity, "DELETE_SYSTEM_MSG", new String[] { "动作" }, new String[] { "单条" });
			App.sessionStore.deleteMessage(item.getId());
			activity.removeNoticeMsg(item);
		} else if (state == 4) {
			App.sessionStore.deleteLeaveMessages();
			activity.clearNoticeData();
			App.refreshTask("system", true);
		}
		// This runs for every state, so with state 0 the list is refreshed a second time here.
		activity.checkNoticeCount();
		activity.refreshNoticeList();
	}

}
