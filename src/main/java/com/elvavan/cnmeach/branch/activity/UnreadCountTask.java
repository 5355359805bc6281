package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.TaskCallback;

/**
 * Counts unread chats off the main thread and shows the message tab badge while any are left.
 */
class UnreadCountTask implements TaskCallback {
	final MainActivity activity;

	UnreadCountTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object prepare() {
		return null;
	}

	@Override
	public Object run(Object params) {
		return Integer.valueOf(App.sessionStore.getUnreadChatCount());
	}

	@Override
	public Object complete(Object result) {
		if (this.activity.tabMessage == null) {
			return null;
		}
		if (result != null && ((Integer) result).intValue() > 0) {
			this.activity.tabMessage.showBadge();
		} else {
			this.activity.tabMessage.hideBadge();
		}
		return null;
	}
}
