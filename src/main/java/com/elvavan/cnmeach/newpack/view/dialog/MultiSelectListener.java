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
        // Forwards the index and new state to confirmClickCallback only if it is set.
        if (owner.confirmClickCallback != null) {
            owner.confirmClickCallback.onItemChecked(which, isChecked);
        }
    }
}
