/*
 * Dialog signal handler for MasterAndApprenticeDetailsActivity that dismisses its dialog and then
 * closes the activity, unless the stored position is one of the listed values that keep the screen
 * open.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class ConfirmFinishCallback implements SignalListener {
    final MasterAndApprenticeDetailsActivity activity;
    final CustomDialog dialog;
    final int position;

    ConfirmFinishCallback(MasterAndApprenticeDetailsActivity activity, CustomDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onSignal() {
        this.dialog.dismiss();
        // Positions 3, 4, 6 and 8 keep the screen open
        if (!(this.position == 3 || this.position == 4 || this.position == 6 || this.position == 8)) {
            // Position 1 or 2, for example, reaches this line and finishes the screen, while
            // position 3 does not.
            this.activity.finish();
        }
    }
}
