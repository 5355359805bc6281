/*
 * Signal handler for a MasterAndApprenticeActivity dialog: on each signal it dismisses the dialog
 * it was built with, and the result is the same for every position value.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class DialogDismissCallback implements SignalListener {
    final MasterAndApprenticeActivity activity;
    final int position;
    final CustomDialog dialog;

    DialogDismissCallback(MasterAndApprenticeActivity activity, int position, CustomDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        int i = this.position;
        this.dialog.dismiss();
    }
}
