package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CommonDialog;

/**
 * Click listener that only dismisses its CommonDialog, leaving the draft and screen state
 * untouched.
 */
class CloseDialogClickListener implements View.OnClickListener {
    final OrganizationCreateActivity activity;
    final CommonDialog dialog;

    CloseDialogClickListener(OrganizationCreateActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
