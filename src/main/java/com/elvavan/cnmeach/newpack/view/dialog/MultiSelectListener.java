package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.DialogInterface;

class MultiSelectListener implements DialogInterface.OnMultiChoiceClickListener {
    final CustomDialog owner;

    MultiSelectListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which,
                        boolean isChecked) {
        // Forwards the index and new state to stateListener only if it is set.
        if (owner.stateListener != null) {
            owner.stateListener.onStateChanged(which, isChecked);
        }
    }
}
