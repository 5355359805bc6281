/*
 * Callback for the recharge prompt that BalanceCheckCallback shows. It reaches the activity
 * through the parent callback's activity field and opens MyWallet with an explicit intent that
 * carries no extras.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class WalletRedirectCallback implements SignalListener {
    private final com.elvavan.cnmeach.liaoba.BalanceCheckCallback parent;

    WalletRedirectCallback(BalanceCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSignal() {
        Intent intent = new Intent();
        intent.setClass(parent.activity, MyWallet.class);
        parent.activity.startActivity(intent);
    }
}
