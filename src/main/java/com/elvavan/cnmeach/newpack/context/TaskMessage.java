/*
 * Carries a task with its result or progress values to TaskHandler.
 */
package com.elvavan.cnmeach.newpack.context;

class TaskMessage {
	final BackgroundTask task;
	final Object[] params;

	TaskMessage(BackgroundTask task, Object... params) {
		this.task = task;
		this.params = params;
	}
}
