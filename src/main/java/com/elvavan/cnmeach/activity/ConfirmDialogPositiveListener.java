/*
 * This handles the positive button of a delete confirmation. It closes the dialog, deletes
 * messages according to the state code, and then refreshes the system task, the notice count and
 * the notice list.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import net.dalrira.Message2;

class ConfirmDialogPositiveListener implements DialogInterface.OnClickListener {

	final OfflineMsgActivity activity;
	final int state;
	final Message2 item;
	final CustomDialog dialog;

	ConfirmDialogPositiveListener(final OfflineMsgActivity activity, final CustomDialog dialog, final int state, final Message2 item) {
		this.activity = activity;
		this.dialog = dialog;
		this.state = state;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
		// State 0 deletes all messages and state 1 deletes only item, and each logs an event with
		// the action all or single. State 4 deletes leave messages. Any other state deletes
		// nothing but still refreshes. The item is read only for state 1, so it may be null
		// otherwise.
		if (state == 0) {
			EventTracker.onEvent(activity, "DELETE_SYSTEM_MSG", new String[] { "动作" }, new String[] { "全部" });
			App.sessionStore.deleteAllMessages();
		} else if (state == 1) {
			EventTracker.onEvent(activity, "DELETE_SYSTEM_MSG", new String[] { "动作" }, new String[] { "单条" });
			App.sessionStore.deleteMessage(item.getId());
		} else if (state == 4) {
			App.sessionStore.deleteLeaveMessages();
			App.refreshTask("system", true);
		}
		App.refreshTask("system", true);
		activity.checkNoticeCount();
		activity.refreshNoticeList();
	}

}
