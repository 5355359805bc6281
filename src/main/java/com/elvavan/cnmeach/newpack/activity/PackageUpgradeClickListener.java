package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.PopupDialog;

class PackageUpgradeClickListener implements View.OnClickListener {
    final MyPackageActivity activity;
    final PopupDialog dialog;

    PackageUpgradeClickListener(MyPackageActivity activity, PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MyPackageActivity.effectProp(activity, activity.selectedProp, "upgrade");
        dialog.dismiss();
    }
}
