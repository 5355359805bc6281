/*
 * After the delay, passes the packet detail's name to the dialog's callback, if one is set.
 */
package com.elvavan.cnmeach.liaoba.dialog;

/**
 * 延时等待动画
 */
class GrabDelayTask implements Runnable {
  final GrabHongBaoDialog dialog;

  GrabDelayTask(GrabHongBaoDialog grabHongBaoDialog) {
    dialog = grabHongBaoDialog;
  }

  @Override
  public void run() {
    if (dialog.callback != null) {
      dialog.callback.onGrabSuccess(dialog.packetDetail.getName());
    }
  }
}
