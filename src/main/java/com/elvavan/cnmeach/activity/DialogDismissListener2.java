package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * @Title: DialogDismissListener2.java
 * @Package com.elvavan.cnmeach.activity
 * @Description: Signal listener for dismissing a custom dialog
 */
class DialogDismissListener2 implements SignalListener {
  /**
   * Reference to the GetAccountActivity
   */
  final GetAccountActivity activity;
  /**
   * Reference to the custom dialog to dismiss
   */
  final com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog;

  /**
   * Constructs a DialogDismissListener2
   * @param activity GetAccountActivity instance
   * @param dialog CustomDialog instance
   */
  DialogDismissListener2(GetAccountActivity activity, com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * Called when the signal is triggered to dismiss the dialog
   */
  @Override
  public void onSignal() {
    // The signal only dismisses the captured dialog. The activity reference is stored but not used
    // here.
    this.dialog.dismiss();
  }
}
