package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final CustomDialog owner;

    CancelClickListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No-op when leftListener is null. The which argument is ignored.
        if (owner.leftListener != null) {
            owner.leftListener.onSignal();
        }
    }
}
