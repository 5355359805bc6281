package com.elvavan.cnmeach.newpack.view.animation;

/**
 * Told when an animated tip or reward view has come into sight and when it has gone.
 */
public interface AnimationCallback {
    void onViewShown();

    void onViewHidden();
}
