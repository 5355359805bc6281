package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomAlertDialog;

/**
 * Cancel button: it dismisses the dialog and does nothing else.
 */
class ProposeDialogCancelListener implements View.OnClickListener{
    final ProposeActivity activity;
    final CustomAlertDialog dialog;

    ProposeDialogCancelListener(ProposeActivity activity, CustomAlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        this.dialog.dismiss();
    }
};
