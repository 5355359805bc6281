/*
 * Shows a cancelable progress dialog and counts seconds in the background up to a limit.
 * onPreExecute shows the dialog, waitForTimeout sleeps in one-second steps, and onCompleted shows
 * a timeout toast only if the dialog is still showing. stopWaiting cancels the dialog and forces
 * the counter over the limit, so the loop ends and no toast appears.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.elvavan.duimianduixiang.R;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

class WaitDialogTask2 extends BackgroundTask {

    final OrganizationReqlistActivity activity;
    /**
     * Clearing this also ends the loop at its next check.
     */
    public boolean running = true;

    private final int maxWaitSeconds = 30;
    private int waitedSeconds = 0;

    private ProgressDialog progressDialog;

    WaitDialogTask2(OrganizationReqlistActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return waitForTimeout((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onCompleted((String) result);
    }

    protected String waitForTimeout(String... params) {
        while (running) {
            // Sleeps while the counter is at most 30, so a full timeout takes 31 sleeps, about 31
            // seconds.
            if (waitedSeconds <= maxWaitSeconds) {
                try {
                    Thread.sleep(1000);
                    waitedSeconds++;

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

    // can access UI
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }

        // The last two arguments make the dialog indeterminate and cancelable.
        progressDialog = ProgressDialog.show(activity, activity
                        .getString(R.string.string_please_wait), activity
                        .getString(R.string.string_progress_content), true,
                true);
        progressDialog.setOnCancelListener(new WaitCancelListener(this));
    }

    // can access UI
    protected void onCompleted(String result) {
        super.onPostExecute(result);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            Toast.makeText(activity, R.string.home_enter_chatroom_timeout,
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void stopWaiting() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        // 31 exceeds the limit, so the loop exits after any sleep already in progress.
        waitedSeconds = maxWaitSeconds + 1;
    }


}
