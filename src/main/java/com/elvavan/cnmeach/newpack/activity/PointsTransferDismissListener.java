/*
 * Dismisses the dialog it was given when clicked. onClick never uses the stored activity
 * reference.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class PointsTransferDismissListener implements View.OnClickListener {
    final PointsTransferActivity activity;
    final CustomDialog dialog;

    PointsTransferDismissListener(PointsTransferActivity activity,
            CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
