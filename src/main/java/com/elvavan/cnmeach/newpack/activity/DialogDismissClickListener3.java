package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

/**
 * Cancel button of the look screen's gender menu: only closes the dialog.
 */
class DialogDismissClickListener3 implements View.OnClickListener {
    final NewLookActivity activity;
    final CustomDialog dialog;

    DialogDismissClickListener3(NewLookActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
