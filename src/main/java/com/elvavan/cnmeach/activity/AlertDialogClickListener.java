package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * @Title: AlertDialogClickListener.java
 * @Package com.elvavan.cnmeach.activity
 * @Description: Click listener for AlertDialog buttons
 */
class AlertDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * Reference to the GetAccountActivity
   */
  final GetAccountActivity activity;
  /**
   * Reference to the dialog being displayed
   */
  final CustomDialog dialog;

  /**
   * Constructs an AlertDialogClickListener
   * @param activity GetAccountActivity instance
   * @param dialog dialog instance
   */
  AlertDialogClickListener(GetAccountActivity activity, CustomDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * Handles click events on dialog buttons
   * @param dialog the dialog that received the click
   * @param which which button was clicked
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Closes the helper captured at construction, not the DialogInterface passed in. Every button
    // only dismisses.
    this.dialog.dismiss();
  }
}
