/*
 * Runnable whose run method does nothing; it only holds a LeftMenuView reference.
 */
package com.elvavan.cnmeach.newpack.activity;

class EmptyRunnable implements Runnable {
    final LeftMenuView activity;

    EmptyRunnable(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
