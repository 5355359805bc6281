package com.elvavan.cnmeach.newpack.util.alutils;

import android.view.View;

/**
 * Handles at most one click per 500 ms, measured from the last handled click. Clicks inside the
 * window are dropped, not deferred.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime;
    private long lastHandledTime;

    @Override
    public void onClick(View v) {
        dispatchClick(v);
    }

    /**
     * Synchronized so two concurrent clicks cannot both pass the check.
     */
    private synchronized void dispatchClick(View v) {
        this.lastClickTime = System.currentTimeMillis();

        // A lastHandledTime of 0 means no click has been handled yet.
        if (this.lastHandledTime == 0) {
            // This is the first click, callback will be executed immediately
            onThrottledClick(v);
            this.lastHandledTime = this.lastClickTime;
        } else {
            // We are in throttled state
            if ((this.lastClickTime - this.lastHandledTime) > 500) {
                // Execute it immediately reseting the throttle
                onThrottledClick(v);
                this.lastHandledTime = this.lastClickTime;

            }
        }
    }

    /**
     * Callback method, executed only once per given throttle interval
     *
     * @param view View
     */
    public abstract void onThrottledClick(View view);
}
