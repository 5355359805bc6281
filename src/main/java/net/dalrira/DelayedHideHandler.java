/*
 * Handles what-code 1 by hiding the task's view only when the view exists, msg.obj is a true
 * Boolean and the view's id is the chat services layout, then clears the task's view reference in
 * every case.
 */
package net.dalrira;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class DelayedHideHandler extends Handler {
	final DelayedHideTask task;

	DelayedHideHandler(DelayedHideTask task) {
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (task.view != null && (Boolean) msg.obj
					&& task.view.getId() == R.id.chat_services_in_layout) {
				task.view.setVisibility(View.GONE);
			}
			task.view = null;
			break;
		default:
			break;
		}
	}
}
