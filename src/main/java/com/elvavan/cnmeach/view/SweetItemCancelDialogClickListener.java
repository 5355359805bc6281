/*
 * Cancel button of the insufficient-funds dialog built by SweetItemUseSkillClickListener; it only
 * closes that dialog and opens nothing.
 */
package com.elvavan.cnmeach.view;

import android.app.AlertDialog;
import android.view.View;

class SweetItemCancelDialogClickListener implements View.OnClickListener {
    final SweetItemUseSkillClickListener outer;
    final AlertDialog dialog;

    SweetItemCancelDialogClickListener(SweetItemUseSkillClickListener outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
