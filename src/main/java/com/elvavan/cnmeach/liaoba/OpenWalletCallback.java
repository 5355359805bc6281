/*
 * Dialog callback for SendHongBaoActivity that opens the MyWallet screen through an explicit
 * intent; the intent carries no extras.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class OpenWalletCallback implements SignalListener {
    private final SendHongBaoActivity activity;

    OpenWalletCallback(SendHongBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        Intent intent = new Intent();
        intent.setClass(activity, MyWallet.class);

        activity.startActivity(intent);
    }
};
