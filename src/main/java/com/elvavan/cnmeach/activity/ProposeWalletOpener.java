/*
 * Opens the MyWallet screen with the activity's transition animation when signalled.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class ProposeWalletOpener implements SignalListener{

    final ProposeActivity activity;

    ProposeWalletOpener(ProposeActivity thisActivity){
        this.activity = thisActivity;
    }

    @Override
    public void onSignal() {

        Intent wallet = new Intent(this.activity,MyWallet.class);
        this.activity.startActivityWithAnim(wallet);
    }
};
