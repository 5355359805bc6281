package com.elvavan.cnmeach.newpack.context;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TaskHandler extends Handler {

	// Results and progress reach the main thread, as BackgroundTask's callers expect of onPostExecute.
	TaskHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		TaskMessage taskMessage = (TaskMessage) msg.obj;
		switch (msg.what) {

		// 1 and 2 match MESSAGE_POST_RESULT and MESSAGE_POST_PROGRESS in BackgroundTask.
		case 1:
			taskMessage.task.finish(taskMessage.params[0]);
			break;
		case 2:
			taskMessage.task.onProgressUpdate(taskMessage.params);
			break;
		}
	}
}
