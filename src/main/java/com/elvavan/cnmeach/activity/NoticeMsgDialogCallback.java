/*
 * Dismisses the confirm dialog, then applies the action chosen by type: 1 deletes one message, 2
 * clears all tips and 3 marks them read, each in both the session store and the activity's list.
 * Every type, unknown ones included, then calls App.refreshTask("at", true) and reloads cached
 * notices.
 */
package com.elvavan.cnmeach.activity;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

import net.dalrira.Message;

class NoticeMsgDialogCallback implements SignalListener {
	final NoticeMsgActivity activity;
	final CustomDialog dialog;
	final int type;
	final Message msg;

	NoticeMsgDialogCallback(NoticeMsgActivity activity, CustomDialog dialog,
			int type, Message msg) {
		this.activity = activity;
		this.dialog = dialog;
		this.type = type;
		this.msg = msg;
	}

	@Override
	public void onSignal() {
		this.dialog.dismiss();
		if (this.type == 1) {
			if (this.msg != null
					&& !TextUtils.isEmpty(this.msg.getMsgId())) {
				App.sessionStore.deleteMessage(this.msg.getMsgId());
				this.activity.removeNotice(this.msg);
			}
		} else if (this.type == 2) {
			App.sessionStore.clearMessages("tips");
			NoticeMsgActivity noticeMsgActivity = this.activity;
			// Resetting the paging offset to 0 makes the next load query the store from the start.
			noticeMsgActivity.noticeCount = 0;
			noticeMsgActivity.clearAllLists();
		} else if (this.type == 3) {
			App.sessionStore.markMessagesRead("tips");
			this.activity.markAllRead();
		}
		App.refreshTask("at", true);
		this.activity.loadCachedNotices();
	}
}
