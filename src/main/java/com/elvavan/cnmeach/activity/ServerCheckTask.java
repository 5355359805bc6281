/*
 * In the background, asks App.sessionStore.queryFlag about the first string argument. On
 * post-execute, a false result posts message 605 to ChatMain's checkHandler after checkInterval,
 * and a true result schedules nothing.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

class ServerCheckTask extends BackgroundTask {
	final ChatMain chatMain;

	ServerCheckTask(ChatMain chatMain) {
		super();
		this.chatMain = chatMain;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return queryServerFlag((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onCheckResult((Boolean) result);
	}

	protected Boolean queryServerFlag(String... args) {
		return App.sessionStore.queryFlag(args[0]);
	}

	protected void onCheckResult(Boolean result) {
		super.onPostExecute(result);
		if (!result) {
			chatMain.checkHandler.sendEmptyMessageDelayed(605, chatMain.checkInterval);
		}
	}
}
