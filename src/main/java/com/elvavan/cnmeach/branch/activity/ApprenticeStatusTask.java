package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.TaskCallback;

/**
 * Counts stored "apprentice" notices off the main thread. Any makes the my tab show its badge;
 * otherwise the badge follows the game preference (updateGameBadge).
 */
class ApprenticeStatusTask implements TaskCallback {
	final MainActivity activity;

	ApprenticeStatusTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object prepare() {
		return null;
	}

	@Override
	public Object run(Object params) {
		return Integer.valueOf(App.sessionStore.countByType("apprentice"));
	}

	@Override
	public Object complete(Object result) {
		if (this.activity.tabMy == null) {
			return null;
		}
		if (result != null && ((Integer) result).intValue() > 0) {
			this.activity.tabMy.showBadge();
		} else {
			this.activity.updateGameBadge();
		}
		return null;
	}
}
