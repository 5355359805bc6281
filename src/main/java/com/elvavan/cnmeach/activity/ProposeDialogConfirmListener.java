/*
 * Dismisses the given dialog on click, exactly as the cancel handler does, and takes no action on
 * the proposal activity.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ProposeDialogConfirmListener implements View.OnClickListener{

    final ProposeActivity activity;
    final CustomDialog dialog;

    ProposeDialogConfirmListener(ProposeActivity activity, CustomDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        this.dialog.dismiss();
    }
};
