/*
 * Handles a dialog button on the points transfer screen. With action 1 it sends the transfer
 * request before dismissing the dialog; any other action only dismisses it.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class PointsTransferDialogClickListener implements View.OnClickListener {
    final PointsTransferActivity activity;
    final int action;
    final CustomDialog dialog;

    PointsTransferDialogClickListener(PointsTransferActivity activity,
            int action, CustomDialog dialog) {
        this.activity = activity;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 1:
                activity.sendTransferRequest();
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
