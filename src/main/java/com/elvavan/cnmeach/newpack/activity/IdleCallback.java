package com.elvavan.cnmeach.newpack.activity;

/**
 * Another signal listener that ignores the signal, because onSignal is empty.
 */
final class IdleCallback implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    @Override
    public void onSignal() {
    }
}
