/*
 * Click listener that dismisses the verification dialog it was built with on any click; the
 * NewVauthActivity it holds is not touched.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class VauthDialogClickListener implements View.OnClickListener {
    final NewVauthActivity activity;
    final CustomDialog mDialog;

    VauthDialogClickListener(NewVauthActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
    }
}
