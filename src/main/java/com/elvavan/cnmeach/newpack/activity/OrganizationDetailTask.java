/*
 * Timeout guard for the organization detail screen. It shows a progress dialog that the user can
 * cancel, and that dialog is handed to OrganizationDetailTaskCancelListener. It then waits in
 * one-second steps until elapsedSeconds passes timeoutSeconds, which is 30. If the dialog is still
 * up at the end, it is cancelled and a timeout toast is shown. cancelTask closes the dialog first,
 * so that path ends with no toast.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.duimianduixiang.R;

class OrganizationDetailTask extends BackgroundTask {
    final OrganizationDetailActivity activity;
    public boolean running;
    private final int timeoutSeconds;
    private int elapsedSeconds;
    private ProgressDialog progressDialog;

    OrganizationDetailTask(final OrganizationDetailActivity organizationdetailactivity) {
        super();
        running = true;
        activity = organizationdetailactivity;
        timeoutSeconds = 30;
        elapsedSeconds = 0;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A dialog this task still holds is cancelled before a new one is made, so two are never
        // stacked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = ProgressDialog.show(activity, OrganizationDetailTask.this.activity.getString(R.string.string_please_wait), OrganizationDetailTask.this.activity.getString(R.string.string_progress_content), true, true);
        progressDialog.setOnCancelListener(new OrganizationDetailTaskCancelListener(this));
    }

    @Override
    protected Object doInBackground(final Object... params) {
        // Waits one second per step until the timeout has passed or cancelTask() ends the wait
        while (running) {
            // The check is strict, so steps 0 through 30 each sleep. The wait ends after 31
            // seconds, or earlier if running is set to false from outside.
            if (elapsedSeconds > timeoutSeconds) {
                running = false;
                return null;
            }
            try {
                Thread.sleep(1000L);
                ++elapsedSeconds;
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Object s) {
        super.onPostExecute(s);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            Toast.makeText(activity, R.string.home_enter_chatroom_timeout, Toast.LENGTH_SHORT).show();
        }
    }

    public void cancelTask() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        // The value 31 is timeoutSeconds + 1, which makes the next loop check end the wait. It
        // must change if the timeout changes.
        elapsedSeconds = 31;
    }
}
