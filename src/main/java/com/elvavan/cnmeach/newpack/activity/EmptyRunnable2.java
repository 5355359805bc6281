/*
 * A Runnable bound to a PlazaTipsActivity whose run method returns at once without touching the
 * activity.
 */
package com.elvavan.cnmeach.newpack.activity;

class EmptyRunnable2 implements Runnable {

    final PlazaTipsActivity activity;

    EmptyRunnable2(PlazaTipsActivity plazaTipsActivity) {
        this.activity = plazaTipsActivity;
    }

    @Override
    public void run() {
    }
}
