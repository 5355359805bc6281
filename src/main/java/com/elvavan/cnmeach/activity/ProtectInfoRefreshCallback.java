/*
 * Opens the sincerity stone step on the protect info activity when signalled.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class ProtectInfoRefreshCallback implements SignalListener{

    final ProtectInfoActivity activity;

    ProtectInfoRefreshCallback(ProtectInfoActivity thisActivity){
        this.activity  = thisActivity;
    }
    @Override
    public void onSignal() {

        activity.openMadeSincerityStone();
    }
};
