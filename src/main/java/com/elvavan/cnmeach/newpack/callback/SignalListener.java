/*
 * A single callback with no arguments and no return value.
 */
package com.elvavan.cnmeach.newpack.callback;

public interface SignalListener {
    public void onSignal();
}
