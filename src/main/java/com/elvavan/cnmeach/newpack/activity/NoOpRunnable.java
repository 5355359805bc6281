/*
 * Runnable whose run does nothing, for calls that require a Runnable.
 */
package com.elvavan.cnmeach.newpack.activity;

class NoOpRunnable implements Runnable {
    @Override
    public void run() {
    }
}
