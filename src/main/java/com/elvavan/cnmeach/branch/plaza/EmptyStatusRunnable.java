/*
 * Runnable that carries the plaza fragment and an integer state, both fixed at construction.
 */
package com.elvavan.cnmeach.branch.plaza;

class EmptyStatusRunnable implements Runnable {
    final PlazaFragment plaza;
    final int state;

    EmptyStatusRunnable(PlazaFragment plaza, int state) {
        this.plaza = plaza;
        this.state = state;
    }

    @Override
    public void run() {
        if (this.state == 0 || this.state != 1) {
        }
    }
}
