/*
 * Signal callback whose only action is calling the activity's openProposeActivity when the signal
 * fires.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class ProposeObjectFinishCallback implements SignalListener {

    final SelectProposeObjectActivity activity;

    ProposeObjectFinishCallback(SelectProposeObjectActivity selectProposeObjectActivity) {
        this.activity = selectProposeObjectActivity;
    }

    @Override
    public void onSignal() {
        activity.openProposeActivity();
    }
}
