/*
 * Signal handler that opens the MyWallet screen from MasterAndApprenticeDetailsActivity through
 * the activity's startActivityWithAnim helper.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class OpenWalletCallback implements SignalListener {
    final MasterAndApprenticeDetailsActivity activity;

    OpenWalletCallback(MasterAndApprenticeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        this.activity.startActivityWithAnim(new Intent(this.activity, MyWallet.class));
    }
}
