package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogActionClickListener implements View.OnClickListener {
    final MasterAndApprenticeDetailsActivity activity;
    final int position;
    final CustomDialog dialog;

    DialogActionClickListener(MasterAndApprenticeDetailsActivity activity, int position, CustomDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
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
