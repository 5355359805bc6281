/*
 * Click listener that only dismisses the dialog it was built with and leaves
 * MasterAndApprenticeDetailsActivity open beneath it.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogDismissOnlyClickListener implements View.OnClickListener {
    final MasterAndApprenticeDetailsActivity activity;
    final CustomDialog dialog;

    DialogDismissOnlyClickListener(MasterAndApprenticeDetailsActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
