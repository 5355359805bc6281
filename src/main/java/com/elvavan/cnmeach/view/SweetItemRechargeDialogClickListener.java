/*
 * Confirm button of the insufficient-funds dialog: it closes the dialog, then opens MyWallet from
 * the skill listener's context.
 */
package com.elvavan.cnmeach.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;

class SweetItemRechargeDialogClickListener implements View.OnClickListener {
    final SweetItemUseSkillClickListener outer;
    final AlertDialog dialog;

    SweetItemRechargeDialogClickListener(SweetItemUseSkillClickListener outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(outer.context, MyWallet.class);
        // CLEAR_TOP brings an existing MyWallet forward and closes the activities above it instead
        // of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        outer.context.startActivity(intent);
    }
}
