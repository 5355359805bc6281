package com.elvavan.cnmeach.view;

/**
 * Receives the new and old horizontal and vertical positions (for ResizeLayout: the new and old
 * width and height). Implement either form: the four-argument call is forwarded to the
 * five-argument one with isBottom false.
 */
public interface OnScrollChangedListener {

    default void onScrollChanged(int l, int t, int oldl, int oldt) {
        onScrollChanged(l, t, oldl, oldt, false);
    }

    /** isBottom: the view is scrolled to its end (always false when forwarded). */
    default void onScrollChanged(int l, int t, int oldl, int oldt, boolean isBottom) {
    }
}
