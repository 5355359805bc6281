/*
 * Shows a cancelable progress dialog while a background thread waits about 31 seconds. If the
 * dialog is still showing when the wait ends, it is closed and a timeout toast appears. cancelWait
 * closes the dialog and pushes the count past the limit, so the loop stops after its current sleep
 * and no toast follows. running starts false, so the caller must set it true before execute or the
 * wait returns at once. activity must also be set before execute.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.duimianduixiang.R;

class BackgroundLoadTask extends BackgroundTask {
    OrganizationBackgroudActivity activity;

    public boolean running;
    private ProgressDialog progressDialog;
    /**
     * Starting from 0, rounds 0 to 30 each sleep once (31 sleeps), then 31 fails the check and the
     * loop ends.
     */
    private int retryCount;

    @Override
    protected Object doInBackground(Object[] objects) {
        String[] strings = (String[]) objects;
        return waitForTimeout(strings);
    }

    @Override
    protected void onPostExecute(Object result) {
        String res = (String) result;
        onFinished(res);
    }

    // Sleeps one second per round until the retry count passes 30
    protected String waitForTimeout(String... strings) {
        // The result is always null. An interrupted sleep is printed and not counted, so that
        // round repeats.
        while (this.running) {
            if (this.retryCount <= 30) {
                try {
                    Thread.sleep(1000L);
                    this.retryCount++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                this.running = false;
                break;
            }
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A dialog still showing from an earlier run is closed before the new one replaces it.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
            this.progressDialog = null;
        }
        this.progressDialog = ProgressDialog.show(this.activity,
            this.activity.getString(R.string.string_please_wait),
            this.activity.getString(R.string.string_progress_content),
            true, true);
        // This listener does nothing, so a user cancel only closes the dialog. The wait keeps
        // running, and onFinished then skips the toast.
        this.progressDialog.setOnCancelListener(new ProgressCancelListener(this));
    }

    protected void onFinished(String result) {
        super.onPostExecute(result);
        // The toast appears only when neither cancelWait nor the user has closed the dialog.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
            Toast.makeText(this.activity, R.string.home_enter_chatroom_timeout,
                Toast.LENGTH_SHORT).show();
        }
    }

    public void cancelWait() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        // 31 is past the limit of 30.
        this.retryCount = 30 + 1;
    }
}
