/*
 * One reconciliation pass on the manager's handler: it adds the window when the page allows it and
 * a show is active, removes it when the page is blocked or the app is in the background, then
 * refreshes the icon and animation of any window left.
 */
package com.elvavan.cnmeach.branch.show.floatwindow;

import android.content.Context;

import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;

class FloatWindowUpdateTask implements Runnable {

	final Context context;

	FloatWindowUpdateTask(FloatWindowManager floatwindowmanager, Context context1) {
		owner = floatwindowmanager;
		context = context1;
	}

	public void run() {
		// isOnBlockedPage can run twice per pass, so launcher and task queries repeat.
		if (!owner.isOnBlockedPage(this.context) && !owner.isShowing()) {
			if (ShowRoomManager.getInstance().getCurrentShow() != null) {
				owner.addFloatView(this.context);
			}
		} else if (owner.isOnBlockedPage(this.context) || !owner.isAppForeground(this.context)) {
			owner.removeFloatView(this.context);
		}
		// Checked after the add or remove, so a window added in this pass gets its icon at once.
		if (owner.isShowing()) {
			if (ShowRoomManager.getInstance().getCurrentShow() != null) {
				owner.floatView.loadIcon(ShowRoomManager.getInstance().getCurrentShow().iconUrl);
			}
			// Animation runs exactly while a voice message is current.
			owner.floatView.setAnimationRunning(ShowVoicePlayer.getInstance().getCurrentMessage() != null);
		}
	}

	final FloatWindowManager owner;
}
