/*
 * Final click listener that dismisses the CustomDialog given to its constructor and holds no
 * reference to any activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

final class VauthCloseClickListener implements View.OnClickListener {
    final CustomDialog mDialog;

    VauthCloseClickListener(CustomDialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
    }
}
