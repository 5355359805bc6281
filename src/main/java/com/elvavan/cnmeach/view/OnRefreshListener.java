/*
 * Callback with a single no-argument method, onRefresh, for implementers to supply.
 */
package com.elvavan.cnmeach.view;

public interface OnRefreshListener {
    void onRefresh();

}
