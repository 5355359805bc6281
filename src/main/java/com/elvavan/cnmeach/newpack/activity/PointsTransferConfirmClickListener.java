/*
 * Handles a dialog button on the points transfer screen and always dismisses its dialog at the
 * end. With action 1 it first re-enables the inputs and hides the progress bar; any other action
 * only dismisses.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class PointsTransferConfirmClickListener implements View.OnClickListener {
    final PointsTransferActivity activity;
    final int action;
    final CustomDialog dialog;

    PointsTransferConfirmClickListener(PointsTransferActivity activity,
            int action, CustomDialog dialog) {
        this.activity = activity;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 1:
                activity.setInputsEnabled(true);
                activity.progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
