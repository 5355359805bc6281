/*
 * Click handler that reports the owner's stored checkedState, last written by AutoCheckListener,
 * to listener when one is set, then dismisses the owner.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final CustomDialog owner;

    SubmitClickListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onBooleanChanged(owner.checkedState);
        }
        owner.dismiss();
    }
}
