/*
 * Background task that sends the first string argument to the server through
 * App.sessionStore.sendString, and whose result is always null.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

class ServerCallTask extends BackgroundTask {
	final ChatMain chatMain;

	ServerCallTask(ChatMain chatMain) {
		super();
		this.chatMain = chatMain;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The varargs array is cast to String[], so the task must be started with string
		// arguments, and only the first one is sent.
		return sendStringToServer((String[]) params);
	}

	protected Integer sendStringToServer(String... args) {
		App.sessionStore.sendString(args[0]);
		return null;
	}

}
