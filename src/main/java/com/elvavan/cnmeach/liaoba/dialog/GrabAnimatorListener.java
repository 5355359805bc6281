package com.elvavan.cnmeach.liaoba.dialog;

import com.e.a.a_2;
import com.e.a.b_2;

/**
 * Listener for the grab flip. Only b acts; a, c and d do nothing.
 */
class GrabAnimatorListener implements b_2 {
  final GrabHongBaoDialog dialog;

  GrabAnimatorListener(GrabHongBaoDialog grabHongBaoDialog) {
    dialog = grabHongBaoDialog;
  }

  @Override
  public void a(a_2 animator) {

  }

  // restarts the animation each time it ends
  @Override
  public void b(a_2 animator) {
    dialog.startGrabAnimation();
  }

  @Override
  public void c(a_2 animator) {

  }

  @Override
  public void d(a_2 animator) {

  }
}
