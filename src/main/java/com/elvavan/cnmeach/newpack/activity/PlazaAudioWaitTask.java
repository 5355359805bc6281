/*
 * Shows a cancelable progress dialog over NewPlazaAudioRecordActivity and waits in the background
 * for about 31 seconds unless stopped early. Afterwards it shows a timeout toast if the dialog is
 * still up. onPreExecute creates the dialog, waitUntilTimeout runs on the worker side, and
 * cancelWait closes the dialog and pushes the counter past the limit.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.duimianduixiang.R;

class PlazaAudioWaitTask extends BackgroundTask
{
	private final int maxWaitSeconds;
	private int elapsedSeconds;
	public boolean waiting = true;
	private ProgressDialog progressDialog;
	final NewPlazaAudioRecordActivity activity;

	PlazaAudioWaitTask(NewPlazaAudioRecordActivity activity) {
		this.activity = activity;
		this.maxWaitSeconds = 30;
		this.elapsedSeconds = 0;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return waitUntilTimeout((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showTimeoutAndDismiss((String) result);
	}

	// Ticks once per second until the limit is passed or waiting is switched off
	protected String waitUntilTimeout(String... params) {
		while (waiting) {
			// elapsedSeconds is checked before each one-second sleep, so sleeps run at values 0
			// through 30, 31 in all, before waiting clears. An interrupted sleep leaves the count
			// unchanged and retries.
			if (elapsedSeconds <= maxWaitSeconds) {
				try {
					Thread.sleep(1000L);
					elapsedSeconds += 1;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				waiting = false;
				break;
			}
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
			this.progressDialog.cancel();
			this.progressDialog = null;
		}
		this.progressDialog = ProgressDialog.show(this.activity,
				this.activity.getString(R.string.string_please_wait),
				this.activity.getString(R.string.string_progress_content), true, true);
		this.progressDialog
				.setOnCancelListener(new PlazaWaitCancelListener(this));
	}

	protected void showTimeoutAndDismiss(String result) {
		super.onPostExecute(result);
		// The toast appears only while the dialog is still showing, so a wait ended through
		// cancelWait finishes without a timeout message.
		if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
			this.progressDialog.cancel();
			Toast.makeText(this.activity, R.string.home_enter_chatroom_timeout, Toast.LENGTH_SHORT).show();
		}
	}

	public void cancelWait() {
		if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
			this.progressDialog.cancel();
		}
		this.elapsedSeconds = 31;
	}
}
