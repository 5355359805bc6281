/*
 * Holds the input screen's loading state for up to about 30 seconds. onPreExecute shows it, the
 * background loop sleeps one second per pass, and either onPostExecute or cancel() hides it again.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

class SaveTask extends BackgroundTask {

	final OrganizationInputActivity activity;
	
	public boolean running = true;
	private final int maxWaitSeconds;
	private int elapsedSeconds;

	SaveTask(OrganizationInputActivity activity) {
		this.activity = activity;
		maxWaitSeconds = 30;
		elapsedSeconds = 0;
	}

	@Override
	protected Object doInBackground(Object... args) {
		// Waits about maxWaitSeconds seconds; cancel() pushes the counter past the limit to stop early
		while (running) {
			// The check is inclusive. Counts 0 through 30 each sleep once, so a full wait is about
			// 31 seconds.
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
		activity.showLoading();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.hideLoading();
	}

	public void cancel() {
		activity.hideLoading();
		// 31 is above maxWaitSeconds (30), so the next pass of the loop ends it within about one
		// second.
		elapsedSeconds = 31;
	}
}
