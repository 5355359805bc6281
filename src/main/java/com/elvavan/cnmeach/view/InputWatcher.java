package com.elvavan.cnmeach.view;

/**
 * Callbacks of an input field (ALEditText2): input starts (focus gained), ends (focus lost), its
 * text changed, the keyboard's action key was pressed (done), and the clear icon emptied it. All
 * do nothing unless overridden.
 */
public interface InputWatcher {
    default void onInputStart() {
    }

    default void onInputEnd() {
    }

    default void onInputChanged(String str) {
    }

    default void onInputDone() {
    }

    default void onInputCleared() {
    }
}
