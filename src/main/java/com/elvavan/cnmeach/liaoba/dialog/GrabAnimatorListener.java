package com.elvavan.cnmeach.liaoba.dialog;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

/**
 * Listener for the grab flip. Only b acts; a, c and d do nothing.
 */
class GrabAnimatorListener implements AnimatorListener {
  final GrabHongBaoDialog dialog;

  GrabAnimatorListener(GrabHongBaoDialog grabHongBaoDialog) {
    dialog = grabHongBaoDialog;
  }

  @Override
  public void onAnimationStart(Animator animator) {

  }

  // restarts the animation each time it ends
  @Override
  public void onAnimationEnd(Animator animator) {
    dialog.startGrabAnimation();
  }

  @Override
  public void onAnimationCancel(Animator animator) {

  }

  @Override
  public void onAnimationRepeat(Animator animator) {

  }
}
