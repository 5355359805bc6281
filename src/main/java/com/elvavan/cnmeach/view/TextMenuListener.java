package com.elvavan.cnmeach.view;

/**
 * Told when the text menu of an ALEditText cuts, copies or pastes.
 */
public interface TextMenuListener {
    void onCut();

    void onCopy();

    void onPaste();
}
