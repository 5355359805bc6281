package com.elvavan.cnmeach.newpack.view;

/**
 * Told about a screen's content view: loading it failed, or the voice it plays stopped. Both do
 * nothing unless overridden.
 */
public interface ViewListener {
    default void onLoadError() {
    }

    default void onPlayStop() {
    }
}
