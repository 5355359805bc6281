package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Click listener that only dismisses its dialog, leaving the draft and screen state
 * untouched.
 */
class CloseDialogClickListener implements View.OnClickListener {
    final OrganizationCreateActivity activity;
    final CustomDialog dialog;

    CloseDialogClickListener(OrganizationCreateActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
