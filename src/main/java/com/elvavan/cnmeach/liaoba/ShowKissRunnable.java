/*
 * Wraps the activity's showKiss call in a Runnable so it can be posted to a Handler or View.
 */
package com.elvavan.cnmeach.liaoba;

class ShowKissRunnable implements Runnable {
    private final SendKissAnimateActivity activity;

    ShowKissRunnable(SendKissAnimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showKiss();
    }
}
