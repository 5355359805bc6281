/*
 * Makes its SerialExecutor move on to the next queued task when this one ends, even if it throws.
 */
package com.elvavan.cnmeach.newpack.context;

class SerialRunnable implements Runnable {
    final Runnable runnable;
    final SerialExecutor executor;

    SerialRunnable(SerialExecutor executor, Runnable r) {
        this.executor = executor;
        runnable = r;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
