/*
 * Click handler that only dismisses the CustomDialog passed to its constructor; it makes no call
 * on the mall activity it also holds.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class AllMallDismissListener implements View.OnClickListener {
    final AllMallMainActivity activity;
    final CustomDialog helper;

    AllMallDismissListener(final AllMallMainActivity allmallmainactivity, final CustomDialog customdialog) {
        activity = allmallmainactivity;
        helper = customdialog;
    }

    @Override
    public void onClick(View view) {
        // Closing the dialog is the whole effect of the click.
        helper.dismiss();
    }
}
