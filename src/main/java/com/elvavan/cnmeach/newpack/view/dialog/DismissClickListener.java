/*
 * Click handler that dismisses the Dialog instance handed to its constructor on every click,
 * whichever view was clicked.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CustomDialog owner;
    final Dialog dialog;

    DismissClickListener(CustomDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
