/*
 * Click handler for a CustomDialog button in the show activity; a click only dismisses the dialog
 * it was built with, and nothing else follows.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ShowActionClickListener implements View.OnClickListener {
    final LooveeShowTimeActivity activity;
    final CustomDialog dialog;

    ShowActionClickListener(LooveeShowTimeActivity looveeShowTimeActivity, CustomDialog customDialog) {
        this.activity = looveeShowTimeActivity;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
