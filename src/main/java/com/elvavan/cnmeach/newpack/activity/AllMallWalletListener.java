/*
 * Click handler that closes the given CustomDialog and then opens the MyWallet screen from the
 * mall activity through its startActivityWithAnim helper.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;

class AllMallWalletListener implements View.OnClickListener {
    final AllMallMainActivity activity;
    final CustomDialog helper;

    AllMallWalletListener(final AllMallMainActivity allmallmainactivity, final CustomDialog customdialog) {
        activity = allmallmainactivity;
        helper = customdialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first leaves no dialog open behind the wallet screen.
        helper.dismiss();
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(intent);
    }
}
