/*
 * Click listener for a CarRankActivity dialog button: a click only dismisses the CustomDialog it
 * was built with, and the stored activity is never used.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CarRankDialogClickListener implements View.OnClickListener {
  final CarRankActivity activity;
  final CustomDialog dialog;

  CarRankDialogClickListener(CarRankActivity activity, CustomDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}
