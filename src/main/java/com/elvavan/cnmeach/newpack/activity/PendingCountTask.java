/*
 * Background task that reads the base pending count from the session store for LeftMenuView;
 * onCountLoaded only forwards the result to the base task.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

class PendingCountTask extends BackgroundTask {
    final LeftMenuView activity;

    PendingCountTask(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadPendingCount((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onCountLoaded((Integer) result);
    }

    protected Integer loadPendingCount(String... params) {
        int count = App.sessionStore.getBaseCount();
        // Counts one extra entry while app settings are set
        if (App.currentThrowBall != null) {
            // A non-null App.currentThrowBall adds one to the base count, so a base of 3 becomes
            // 4.
            return Integer.valueOf(App.sessionStore.getBaseCount() + 1);
        }
        return Integer.valueOf(count);
    }

    protected void onCountLoaded(Integer count) {
        super.onPostExecute(count);
    }
}
