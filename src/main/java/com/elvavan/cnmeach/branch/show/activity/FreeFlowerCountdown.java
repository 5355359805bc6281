/*
 * One shared ten-minute (600-second) countdown. Its Handler posts CountdownTickRunnable, which
 * calls back into the single CountdownListener. The no-argument Handler binds to the looper of the
 * thread that creates it, so init must run on the main thread. start and stop both reset the
 * counter through stop.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.os.Handler;

public class FreeFlowerCountdown {
    private static FreeFlowerCountdown me;
    public final int initialSeconds = 10 * 60;
    private final int tickInterval = 1000;
    public boolean running;
    public CountdownListener listener;
    private Runnable tickRunnable = new CountdownTickRunnable(this);
    int remainingSeconds = initialSeconds;
    Handler handler = new Handler();

    public FreeFlowerCountdown() {
        super();
    }

    /**
     * Called from App.init on the main thread, so the countdown's handler ticks on the main
     * looper.
     */
    public static void init() {
        getInstance();
    }

    public static FreeFlowerCountdown getInstance() {
        if (me == null) {
            me = new FreeFlowerCountdown();
        }
        return me;
    }

    /**
     * This does nothing while running. Otherwise it calls stop first to clear any queued tick and
     * reset the count to 600, so listeners see onStop3 before onStart3.
     */
    public synchronized void start() {
        if (!running) {
            stop();
            handler.post(tickRunnable);
            if (listener != null) {
                listener.onStart3();
            }
            running = true;
        }
    }

    public synchronized void stop() {
        handler.removeCallbacks(tickRunnable);
        remainingSeconds = initialSeconds;
        if (listener != null)
            listener.onStop3();
        running = false;
    }


}
