/*
 * When signalled, opens the MyWallet screen from the held activity through its animated start,
 * which is the only state this callback uses.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class OpenWalletCallback implements SignalListener {
    final BaseActivity activity;

    OpenWalletCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        Intent goToMyWalletIntent = new Intent(activity, MyWallet.class);
        activity.startActivityWithAnim(goToMyWalletIntent);
    }

}
