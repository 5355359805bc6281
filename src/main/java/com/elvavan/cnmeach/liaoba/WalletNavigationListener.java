/*
 * Signal listener that starts MyWallet directly with startActivity. Unlike the other wallet
 * listeners, it does not go through openActivity and does not close any dialog.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class WalletNavigationListener implements SignalListener {

    final ChatBarActivity activity;

    WalletNavigationListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        Intent intent = new Intent();
        intent.setClass(activity, MyWallet.class);
        activity.startActivity(intent);
    }

}
