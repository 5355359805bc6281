/*
 * On the dialog's signal, closes it and opens MyWallet from CheckOtherMarryHomeActivity with the
 * activity's animated start.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog2;

class WalletOpenConfirmListener implements SignalListener {
   final CheckOtherMarryHomeActivity activity;
   final CustomDialog2 dialog;

   WalletOpenConfirmListener(CheckOtherMarryHomeActivity activity, CustomDialog2 dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onSignal() {
      // Dismissed first so the dialog is gone before the wallet screen starts.
      this.dialog.dismiss();
      Intent intent = new Intent(this.activity, MyWallet.class);
      this.activity.startActivityWithAnim(intent);
   }
}
