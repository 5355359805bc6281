/*
 * Runnable that eases a scroll value from one position to another over about 190 ms. It reposts
 * itself on the Handler every 16 ms and passes each value to setScrollValue until the target is
 * reached or stop is called.
 */
package com.elvavan.cnmeach.view;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class PullScrollAnimator implements Runnable {

    final PullToRefreshBase refreshView;
    private boolean running;
    private long startTime;
    private int currentValue;
    private final Interpolator interpolator;
    private final int to;
    private final int from;
    private final Handler handler;

    public PullScrollAnimator(PullToRefreshBase base, Handler handler, int fromY, int toY) {
        refreshView = base;
        running = true;
        startTime = -1L;
        currentValue = -1;
        this.handler = handler;
        from = fromY;
        to = toY;
        interpolator = new AccelerateDecelerateInterpolator();
    }

    public void run() {
        // The first run only records the start time, so the first value is applied one frame
        // later.
        if (startTime == -1L) {
            startTime = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            long total = 190L;
            // Scaled to 0..1000. For example, from 100 to 0 at 95 ms gives t 500, eased 0.5, delta
            // 50 and value 50; from 190 ms on, t clamps to 1000 and the value equals to.
            long t = (1000L * (now - startTime)) / total;
            t = Math.max(Math.min(t, 1000L), 0L);
            int delta = Math.round((float) (from - to) * interpolator
                    .getInterpolation(t / 1000F));

            currentValue = from - delta;
            refreshView.setScrollValue(currentValue);
        }
        if (running && to != currentValue)
            handler.postDelayed(this, 16L);
    }

    /**
     * Clearing running keeps a run already in progress from reposting itself.
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }
}
