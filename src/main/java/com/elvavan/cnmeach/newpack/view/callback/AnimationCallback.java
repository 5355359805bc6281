package com.elvavan.cnmeach.newpack.view.callback;

/**
 * The screens' callback for their animated notices and reward tips. A notice that slides in is
 * onNoticeShown (onActivityShow); one that slides out is onNoticeHidden, which tells
 * onNoticeDismissed (onActivityHide, onDismissed) and onAwardDismissed. The reward tips report
 * through the same methods. Implementers take the ones they need.
 */
public interface AnimationCallback extends com.elvavan.cnmeach.newpack.view.animation.AnimationCallback {

    @Override
    default void onViewShown() {
        onNoticeShown();
    }

    @Override
    default void onViewHidden() {
        onNoticeHidden();
    }

    default void onNoticeShown() {
        onActivityShow();
    }

    default void onNoticeHidden() {
        onNoticeDismissed();
        onAwardDismissed();
    }

    default void onNoticeDismissed() {
        onActivityHide();
        onDismissed();
    }

    default void onActivityShow() {
    }

    default void onActivityHide() {
    }

    default void onDismissed() {
    }

    default void onAwardDismissed() {
    }
}
