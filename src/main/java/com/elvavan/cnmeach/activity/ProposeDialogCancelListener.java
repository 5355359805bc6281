/*
 * Dismisses the given dialog on click and does nothing else, leaving the proposal activity
 * unchanged.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ProposeDialogCancelListener implements View.OnClickListener{
    final ProposeActivity activity;
    final CustomDialog dialog;

    ProposeDialogCancelListener(ProposeActivity activity, CustomDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        this.dialog.dismiss();
    }
};
