package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final CustomDialog owner;

    OkClickListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No-op when centerListener is null. The which argument is ignored.
        if (owner.centerListener != null) {
            owner.centerListener.onSignal();
        }
    }
}
