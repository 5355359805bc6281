package com.elvavan.cnmeach.newpack.context;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The future a BackgroundTask's worker runs in. When it is done without the worker having posted
 * a result (cancelled before it ran), the task still gets its result: null.
 */
class ResultFutureTask extends FutureTask {
	final BackgroundTask owner;

	ResultFutureTask(BackgroundTask owner, WorkerTask worker) {
		super(worker);
		this.owner = owner;
	}

	@Override
	protected void done() {
		try {
			owner.postResultIfNotInvoked(get());
		} catch (InterruptedException e) {
			android.util.Log.w("BackgroundTask", e);
		} catch (ExecutionException e) {
			throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
		} catch (CancellationException e) {
			owner.postResultIfNotInvoked(null);
		}
	}
}
