/*
 * Dialog item listener that passes the tapped item's index straight to the activity's action
 * handler, so the order of items in the dialog must match the positions that handler expects.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class OrganizationDialogItemListener implements DialogInterface.OnClickListener {
    final OrganizationActivity activity;
    final CustomDialog mDialog;

    OrganizationDialogItemListener(OrganizationActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.mDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses first, then runs the more-menu action at the chosen position.
        mDialog.dismiss();
        activity.onActionSelected(which);
    }
}
