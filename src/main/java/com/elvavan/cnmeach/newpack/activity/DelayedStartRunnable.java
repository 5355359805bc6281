package com.elvavan.cnmeach.newpack.activity;

/**
 * Runs the title bar screen's post-init hook once, shortly after its first start.
 */
final class DelayedStartRunnable implements Runnable {
    private final TitleBarActivity activity;

    DelayedStartRunnable(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.onPostInitHook();
        }
    }
}
