/*
 * Click handler that closes the given CustomDialog when its button is pressed, leaving the
 * AllMallMainActivity it was built with on screen.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class AllMallDismissClickListener implements View.OnClickListener {
    final AllMallMainActivity activity;
    final CustomDialog dialog;

    AllMallDismissClickListener(AllMallMainActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
