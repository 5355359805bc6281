/*
 * Background task that reads the stored apprentice count and shows it as a badge on the left
 * menu's infoView. doInBackground casts its parameters to String[] and passes them to
 * loadApprenticeCount; onPostExecute unboxes the result into onCountLoaded, which sets the badge's
 * text and visibility.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

class ApprenticeBadgeTask extends BackgroundTask {
    final LeftMenuView activity;

    ApprenticeBadgeTask(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadApprenticeCount((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onCountLoaded((Integer) result);
    }

    protected Integer loadApprenticeCount(String... params) {
        return Integer.valueOf(App.sessionStore.getTypedCount("apprentice"));
    }

    protected void onCountLoaded(Integer count) {
        super.onPostExecute(count);
        if (count.intValue() > 0) {
            // Counts from 1 to 9 show as digits, so 7 shows "7"; 10 or more show as "N".
            if (count.intValue() < 10) {
                activity.infoView.setText("" + count);
            } else {
                activity.infoView.setText("N");
            }
            activity.infoView.setVisibility(View.VISIBLE);
            return;
        }
        // Zero or negative counts hide the badge.
        activity.infoView.setVisibility(View.GONE);
    }
}
