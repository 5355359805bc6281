package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.PopupDialog;

class PackageConfirmClickListener implements View.OnClickListener {
    final MyPackageActivity activity;
    final PopupDialog dialog;

    PackageConfirmClickListener(MyPackageActivity activity, PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
