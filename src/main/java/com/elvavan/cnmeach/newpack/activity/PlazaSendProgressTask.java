/*
 * Shows a cancelable progress dialog while a send is in flight and, if about 30 seconds pass,
 * re-enables the send button and reports a timeout. onPreExecute replaces any showing dialog,
 * doInBackground sleeps in one-second steps, and onPostExecute hands off to finishWithTimeout.
 * When a send result arrives, stopWaiting cancels the dialog first, so the later finishWithTimeout
 * finds it not showing and shows no timeout toast.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.duimianduixiang.R;

class PlazaSendProgressTask extends BackgroundTask {

    final PlazaSendActivity activity;
    public boolean running = true;
    private final int maxWaitSeconds = 30;
    private int elapsedSeconds = 0;
    private ProgressDialog dialog;

    PlazaSendProgressTask(PlazaSendActivity plazaSendActivity) {
        this.activity = plazaSendActivity;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return waitForTimeout((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object obj) {
        finishWithTimeout((String) obj);
    }

    // Sleeps in one-second steps until about 30 seconds pass or the wait is stopped.
    protected String waitForTimeout(String... params) {
        while (this.running) {
            // Counting from 0 to 30, the loop makes about 31 one-second sleeps. An
            // interrupted sleep does not advance elapsedSeconds.
            if (this.elapsedSeconds <= 30) {
                try {
                    Thread.sleep(1000);
                    elapsedSeconds++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                this.running = false;
            }
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A dialog still showing from an earlier run of this same task is cancelled before the new
        // one is created.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.cancel();
            this.dialog = null;
        }
        // The two trailing true arguments make the dialog indeterminate and cancelable by the
        // user.
        this.dialog = ProgressDialog.show(this.activity, this.activity.getString(R.string.string_please_wait), this.activity.getString(R.string.string_progress_content), true, true);
        this.dialog.setOnCancelListener(new TaskCancelListener(this));
    }

    protected void finishWithTimeout(String result) {
        // Runs on the UI thread after the loop ends; the send button is re-enabled whether the
        // wait timed out or was stopped.
        super.onPostExecute(result);
        this.activity.sendButton.setEnabled(true);
        // The timeout toast shows only if the dialog is still up, so a dialog already cancelled by
        // stopWaiting or by the user gives none.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.cancel();
            Toast.makeText(this.activity, R.string.home_enter_chatroom_timeout, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Setting elapsedSeconds past 30 ends the loop at its next check, up to one second later.
     */
    public void stopWaiting() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.cancel();
        }
        this.elapsedSeconds = 31;
    }
}
