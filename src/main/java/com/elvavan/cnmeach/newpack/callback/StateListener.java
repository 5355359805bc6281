/*
 * Callback that pairs an int index with a boolean state value.
 */
package com.elvavan.cnmeach.newpack.callback;

public interface StateListener {

    void onStateChanged(int index, boolean state);

}
