/*
 * Click handler that dismisses a dialog shown from the propose-object selection screen and leaves
 * the screen itself unchanged.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class SelectProposeDismissClickListener implements View.OnClickListener {
    final SelectProposeObjectActivity activity;
    final CustomDialog dialog;

    SelectProposeDismissClickListener(SelectProposeObjectActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
