/*
 * Posts a what 42 message to the activity's handler14 on any click. This is the code the add
 * button posts in its not-finished branch, but here isFinished is not toggled and no 502 follows.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Message;
import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {

	final ChatBarActivity activity;

	ShowPanelClickListener(ChatBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Message msgInput = activity.handler14.obtainMessage();
		msgInput.what = 42;
		activity.handler14.sendMessage(msgInput);
	}
}
