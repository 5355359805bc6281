/*
 * Callback with no arguments, used only to signal that some work has finished.
 */
package com.elvavan.cnmeach.callback;

public interface VoidCallback {
    void onDone();
}
