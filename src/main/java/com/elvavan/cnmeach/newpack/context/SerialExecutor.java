/*
 * Runs submitted runnables one at a time, in submission order, on BackgroundTask's thread pool;
 * each one is wrapped so that its end schedules the next.
 */
package com.elvavan.cnmeach.newpack.context;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

class SerialExecutor implements Executor {
    final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
    Runnable active;

    @Override
    public synchronized void execute(final Runnable r) {
        tasks.offer(new SerialRunnable(this, r));
        // A task is started here only when none is active; otherwise the active task's wrapper
        // polls it later.
        if (active == null) {
            scheduleNext();
        }
    }

    protected synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            BackgroundTask.threadPoolExecutor.execute(active);
        }
    }
}
