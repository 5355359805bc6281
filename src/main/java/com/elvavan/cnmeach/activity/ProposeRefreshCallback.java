/*
 * Refreshes the wedding view when signalled by calling the proposal activity's refreshWedding, and
 * keeps no other state.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class ProposeRefreshCallback implements SignalListener{
    final ProposeActivity activity;

    ProposeRefreshCallback(ProposeActivity thisActivity){
        this.activity = thisActivity;
    }

    @Override
    public void onSignal() {
        this.activity.refreshWedding();
    }
};
