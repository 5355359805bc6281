package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomAlertDialog;

/**
 * Confirm button: like cancel, it only dismisses the dialog.
 */
class ProposeDialogConfirmListener implements View.OnClickListener{

    final ProposeActivity activity;
    final CustomAlertDialog dialog;

    ProposeDialogConfirmListener(ProposeActivity activity, CustomAlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        this.dialog.dismiss();
    }
};
