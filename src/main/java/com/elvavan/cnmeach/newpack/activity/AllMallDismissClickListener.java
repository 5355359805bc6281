package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.PopupDialog;

class AllMallDismissClickListener implements View.OnClickListener {
    final AllMallMainActivity activity;
    final PopupDialog dialog;

    AllMallDismissClickListener(AllMallMainActivity activity, PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
