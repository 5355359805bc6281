package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Click listener that only dismisses its dialog. The create screen and its draft are left
 * unchanged.
 */
class DismissDialogClickListener implements View.OnClickListener {
    final OrganizationCreateActivity activity;
    final CustomDialog dialog;

    DismissDialogClickListener(OrganizationCreateActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
