package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;
import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Only button of the organization tip dialogs (OrganizationActivity.showTipDialog, shown on the
 * current activity, and the join notice of showJoinResult): closes the dialog.
 */
class OrganizationTipDismissListener implements DialogInterface.OnClickListener, View.OnClickListener {
    final CustomDialog dialog;

    OrganizationTipDismissListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
