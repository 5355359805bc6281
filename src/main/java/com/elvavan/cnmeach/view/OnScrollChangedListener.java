package com.elvavan.cnmeach.view;

/**
 * Receives the new and old horizontal and vertical scroll positions.
 */
public interface OnScrollChangedListener {

    void onScrollChanged(int l, int t, int oldl, int oldt);
}
