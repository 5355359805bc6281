/*
 * Reloads the proposal when signalled by calling the activity's refreshPropose, and keeps no state
 * besides that reference.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class ProposeReloadCallback implements SignalListener{

    final ProposeActivity activity;

    ProposeReloadCallback(ProposeActivity thisActivity){
        this.activity  = thisActivity;
    }

    @Override
    public void onSignal() {

        this.activity.refreshPropose();
    }
};
