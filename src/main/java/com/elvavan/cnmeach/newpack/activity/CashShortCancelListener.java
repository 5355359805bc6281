/*
 * Cancel button of a dialog on MyPackageActivity. It only dismisses the dialog and never reads the
 * stored activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CashShortCancelListener implements View.OnClickListener {
    final MyPackageActivity activity;
    final CustomDialog dialog;

    CashShortCancelListener(MyPackageActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
