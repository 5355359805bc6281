/*
 * Click listener that only closes the dialog it was built with, leaving the organization screen as
 * it is.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Dialog;
import android.view.View;

class OrganizationDismissListener implements View.OnClickListener {
    final OrganizationActivity activity;
    final Dialog dialog;

    OrganizationDismissListener(OrganizationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
