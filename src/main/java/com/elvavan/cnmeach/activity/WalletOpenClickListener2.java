/*
 * Closes the given dialog and opens MyWallet from CheckOtherMarryHomeActivity using its animated
 * start.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class WalletOpenClickListener2 implements View.OnClickListener {
   final CheckOtherMarryHomeActivity activity;
   final CustomDialog dialog;

   WalletOpenClickListener2(CheckOtherMarryHomeActivity activity, CustomDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // The dialog is dismissed before the new screen starts, so it does not stay open behind the
      // wallet.
      this.dialog.dismiss();
      Intent intent = new Intent(this.activity, MyWallet.class);
      this.activity.startActivityWithAnim(intent);
   }
}
