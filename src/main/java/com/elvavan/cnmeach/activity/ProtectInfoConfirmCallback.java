/*
 * Sends the protect request for the activity's jid and protector when the confirmation is
 * signalled.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class ProtectInfoConfirmCallback implements SignalListener{

    final ProtectInfoActivity activity;

    ProtectInfoConfirmCallback(ProtectInfoActivity thisActivity){
        this.activity = thisActivity;
    }

    @Override
    public void onSignal() {
        activity.sendProtectRequest(activity.jid, activity.protector);
    }
};
