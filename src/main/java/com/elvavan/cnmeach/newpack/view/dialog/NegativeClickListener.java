package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final CustomDialog owner;

    NegativeClickListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No-op when rightListener is null. The which argument is ignored.
        if (owner.rightListener != null) {
            owner.rightListener.onSignal();
        }
    }
}
