/*
 * Timeout guard for the organization screen. onPreExecute shows a progress dialog. The background
 * loop then sleeps one second per round until retryCount passes maxRetries. When the loop ends, a
 * dialog that is still showing means a real timeout, so it is cancelled and a timeout toast
 * appears. cancelWait closes the dialog itself and pushes the counter past the limit, so no toast
 * follows.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.duimianduixiang.R;

class OrgWaitTask extends BackgroundTask {
    final OrganizationActivity activity;
    private ProgressDialog progressDialog;

    /**
     * With "<=" in the loop, counts 0 through 30 each sleep once. That is 31 rounds, about 31
     * seconds in total.
     */
    private final int maxRetries = 30;
    private int retryCount;
    public boolean running;

    OrgWaitTask(OrganizationActivity activity) {
        this.activity = activity;
        this.running = true;
        this.retryCount = 0;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        String[] strings = (String[]) objects;
        // The result is always null, so onFinished only uses the state of the dialog.
        return waitForTimeout(strings);
    }

    @Override
    protected void onPostExecute(Object result) {
        String res = (String) result;
        onFinished(res);
    }

    // Sleeps one second per round until the retry count passes the limit
    protected String waitForTimeout(String... strings) {
        while (this.running) {
            if (this.retryCount <= this.maxRetries) {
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
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.show();
    }

    protected void onFinished(String result) {
        super.onPostExecute(result);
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
        // The loop only checks the counter between sleeps, so the background work can end up to
        // one second after this call.
        this.retryCount = this.maxRetries + 1;
    }
}
