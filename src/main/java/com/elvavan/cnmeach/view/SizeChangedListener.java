package com.elvavan.cnmeach.view;

/**
 * Told the new and old size of a view.
 */
public interface SizeChangedListener extends OnScrollChangedListener {
    void onSizeChanged(int w, int h, int oldw, int oldh);

    @Override
    default void onScrollChanged(int l, int t, int oldl, int oldt) {
        onSizeChanged(l, t, oldl, oldt);
    }
}
