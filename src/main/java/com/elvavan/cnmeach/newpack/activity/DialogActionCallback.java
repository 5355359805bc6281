package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class DialogActionCallback implements SignalListener {
    final MasterAndApprenticeDetailsActivity activity;
    final int position;
    final CustomDialog dialog;

    DialogActionCallback(MasterAndApprenticeDetailsActivity activity, int position, CustomDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        // Position 1 requests the apprentice list and 2 fires the apprentice; other values only
        // dismiss. The request goes out before the dialog closes.
        switch (this.position) {
            case 1:
                this.activity.requestMyApprentices();
                break;
            case 2:
                this.activity.requestFireApprentice();
                break;
        }
        this.dialog.dismiss();
    }
}
