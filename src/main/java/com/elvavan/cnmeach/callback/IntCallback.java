/*
 * Single-method callback that delivers one int value to whoever registered it.
 */
package com.elvavan.cnmeach.callback;

public interface IntCallback {
    void onResult(int value);
}
