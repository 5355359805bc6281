package com.elvavan.cnmeach.view;

/**
 * Callbacks for when input starts, when it ends, and for each change of its text.
 */
public interface InputWatcher {
    void onInputStart();

    void onInputEnd();

    void onInputChanged(String str);
}
