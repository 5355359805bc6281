package com.elvavan.cnmeach.view;

/**
 * Told when a scrolling text (MarqueeText) has scrolled its text out; implementers take it as
 * onClear or as onScrollFinished.
 */
public interface ClearListener {
    default void onClear() {
        onScrollFinished();
    }

    default void onScrollFinished() {
    }
}
