package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CommonDialog;

/**
 * Click listener that only dismisses its CommonDialog. The create screen and its draft are left
 * unchanged.
 */
class DismissDialogClickListener implements View.OnClickListener {
    final OrganizationCreateActivity activity;
    final CommonDialog dialog;

    DismissDialogClickListener(OrganizationCreateActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
