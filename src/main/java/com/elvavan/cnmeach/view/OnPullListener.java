/*
 * Callback with a single no-argument method, onPull, for implementers to supply.
 */
package com.elvavan.cnmeach.view;

public interface OnPullListener {
    void onPull();
}
