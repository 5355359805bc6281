/*
 * Runs a task's doInBackground at background thread priority and posts the result to the main
 * thread. It marks the task invoked first, so postResultIfNotInvoked does not post a second
 * result.
 */
package com.elvavan.cnmeach.newpack.context;

import android.os.Process;

class WorkerCallable extends WorkerTask {
	final BackgroundTask owner;

	WorkerCallable(BackgroundTask task) {
		this.owner = task;
	}
	
	@Override
	public Object call() {
		owner.taskInvoked.set(true);
		Object result = null;
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		result = owner.doInBackground(params);
		return owner.postResult(result);
	}
}
