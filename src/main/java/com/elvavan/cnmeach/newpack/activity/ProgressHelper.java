package com.elvavan.cnmeach.newpack.activity;

import android.app.ProgressDialog;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

/**
 * Timeout of about 30 seconds for manager requests. Unlike SaveTask, it does not call
 * the activity's progress methods.
 */
class ProgressHelper extends BackgroundTask {
	final OrganizationManagerActivity activity;
	public boolean running = true;
	private final int maxWaitSeconds;
	private int elapsedSeconds;
	private ProgressDialog progressDialog;

	ProgressHelper(OrganizationManagerActivity activity) {
		this.activity = activity;
		maxWaitSeconds = 30;
		elapsedSeconds = 0;
	}

	@Override
	protected Object doInBackground(Object... args) {
		// Waits about maxWaitSeconds seconds; cancel() pushes the counter past the limit to stop early
		while (running) {
			// Because the test is <=, the counter runs from 0 through 30, giving 31 one-second
			// sleeps for a full wait.
			if (elapsedSeconds <= maxWaitSeconds) {
				try {
					Thread.sleep(1000);
					elapsedSeconds++;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				running = false;
				break;
			}
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}

	public void cancel() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		// 31 exceeds maxWaitSeconds (30), so doInBackground stops after its current one-second
		// sleep.
		elapsedSeconds = 31;
	}

}
