/*
 * Shows a cancelable progress dialog on TrueWordsActivity for up to about 31 seconds, then
 * re-enables its send button. onPreExecute opens the dialog, and waitWithTimeout sleeps in
 * one-second steps until the counter passes timeoutSeconds or running is cleared. cancelWait
 * closes the dialog early and pushes the counter past the limit so the loop ends.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.duimianduixiang.R;

class WaitDialogTask extends BackgroundTask {
    final TrueWordsActivity activity;
    public boolean running = true;
    private int elapsedSeconds;
    private final int timeoutSeconds;
    private ProgressDialog progressDialog;

    WaitDialogTask(TrueWordsActivity activity) {
        this.activity = activity;

        elapsedSeconds = 0;
        timeoutSeconds = 30;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return waitWithTimeout((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onWaitEnded((String) result);
    }

    protected String waitWithTimeout(String... params) {
        while (running) {
            // Trace: elapsedSeconds values 0 through 30 each pass this check and sleep once, so
            // the loop exits when the value reaches 31, after about 31 seconds. An interrupted
            // sleep is not counted.
            if (elapsedSeconds <= timeoutSeconds) {
                try {
                    Thread.sleep(1000l);
                    elapsedSeconds++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                running = false;
                return null;
            }
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // show dialog
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = ProgressDialog.show(
                activity,
                activity.getString(R.string.string_please_wait),
                activity.getString(R.string.string_progress_content), true,
                true);
        progressDialog.setOnCancelListener(new WaitDialogCancelListener(this));
    }

    protected void onWaitEnded(String result) {
        super.onPostExecute(result);

        activity.sendButton.setEnabled(true);

        // dismiss dialog
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();

            Toast.makeText(activity, R.string.home_enter_chatroom_timeout,
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void cancelWait() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        // Setting the counter to 31 fails the elapsed check on the next pass, so the loop ends
        // within one sleep.
        elapsedSeconds = timeoutSeconds + 1;
    }
}
