package com.elvavan.cnmeach.liaoba.dialog;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

/**
 * Listener for the grab flip. It restarts the flip when it ends, unless it was cancelled.
 */
class GrabAnimatorListener implements AnimatorListener {
  final GrabHongBaoDialog dialog;
  private boolean cancelled;

  GrabAnimatorListener(GrabHongBaoDialog grabHongBaoDialog) {
    dialog = grabHongBaoDialog;
  }

  @Override
  public void onAnimationStart(Animator animator) {

  }

  // restarts the animation each time it ends; a cancel (finishGrab) also ends it, and stops the loop
  @Override
  public void onAnimationEnd(Animator animator) {
    if (!cancelled) {
      dialog.startGrabAnimation();
    }
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    cancelled = true;
  }

  @Override
  public void onAnimationRepeat(Animator animator) {

  }
}
