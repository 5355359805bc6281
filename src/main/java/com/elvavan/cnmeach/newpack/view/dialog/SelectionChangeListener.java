/*
 * Multi-choice click handler for a CustomDialog list. It forwards the clicked index and its new
 * checked state to stateListener, and does nothing but return when that listener is null.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.DialogInterface;

class SelectionChangeListener implements DialogInterface.OnMultiChoiceClickListener {
    final CustomDialog owner;

    SelectionChangeListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which,
                        boolean isChecked) {
        if (owner.stateListener != null) {
            owner.stateListener.onStateChanged(which, isChecked);
        }
    }
}
