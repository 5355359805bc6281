/*
 * Confirm handler that asks MyPackageActivity to apply "upgrade" to selectedProp, then closes the
 * dialog.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class PackageUpgradeConfirmClickListener implements View.OnClickListener {
    final MyPackageActivity activity;
    final CustomDialog dialog;

    PackageUpgradeConfirmClickListener(MyPackageActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The request is issued before dismiss(), using selectedProp as it stands when clicked.
        activity.effectProp(activity.selectedProp, "upgrade");
        dialog.dismiss();
    }
}
