/*
 * Background task that shows a cancellable progress dialog on the creation screen and acts as a
 * timeout of about 30 seconds. onPreExecute puts up the dialog, doInBackground sleeps in
 * one-second steps until elapsedSeconds passes timeoutSeconds, and onPostExecute re-enables the
 * activity's create and image buttons. If the dialog is still showing when the wait ends, it is
 * cancelled and a timeout toast appears. cancelTask closes the dialog first and pushes the counter
 * past the limit, so the loop ends and no toast is shown.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.duimianduixiang.R;

class OrganizationCreateTask extends BackgroundTask
{
    final OrganizationCreateActivity activity;
    /**
     * Loop flag; it is set false only when the timeout check fires inside doInBackground.
     */
    public boolean running;
    private final int timeoutSeconds;
    private int elapsedSeconds;
    private ProgressDialog progressDialog;

    OrganizationCreateTask(final OrganizationCreateActivity organizationcreateactivity) {
        super();
        running = true;
        activity = organizationcreateactivity;
        timeoutSeconds = 30;
        elapsedSeconds = 0;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A dialog still held and showing is cancelled first, so a second one is not stacked over
        // it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
        // The last two arguments make the dialog indeterminate and cancellable by the user.
        progressDialog = ProgressDialog.show(activity, OrganizationCreateTask.this.activity.getString(R.string.string_please_wait), OrganizationCreateTask.this.activity.getString(R.string.string_progress_content), true, true);
        progressDialog.setOnCancelListener(new CreateTaskCancelListener(this));
    }

    @Override
    protected Object doInBackground(final Object... params) {
        // Waits one second per step until the timeout has passed or cancelTask() ends the wait
        while (running) {
            // The check uses greater-than, so with a 30-second limit the loop exits only once
            // elapsedSeconds reaches 31, about 31 seconds after start.
            if (elapsedSeconds > timeoutSeconds) {
                running = false;
                return null;
            }
            try {
                Thread.sleep(1000L);
                ++elapsedSeconds;
            }
            catch (InterruptedException e) {
                // An interrupt is only logged; that step does not advance the counter and the loop
                // goes on.
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Object s) {
        super.onPostExecute(s);
        if (activity.create_btn != null) {
            activity.create_btn.setEnabled(true);
        }
        if (OrganizationCreateTask.this.activity.imageButton != null) {
            OrganizationCreateTask.this.activity.imageButton.setEnabled(true);
        }
        // A dialog still showing here means cancelTask did not close it, so the wait ran out and
        // the timeout toast is shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            Toast.makeText(activity, R.string.home_enter_chatroom_timeout, Toast.LENGTH_SHORT).show();
        }
    }

    public void cancelTask() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        // 31 is above timeoutSeconds, so the next check in doInBackground ends the loop within one
        // sleep step.
        elapsedSeconds = 31;
    }
}
