/*
 * Signal listener that asks the wedding oath screen to load the oath again each time it fires.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class RecordCallback implements SignalListener {
    final EditWeddingOathActivity activity;

    RecordCallback(EditWeddingOathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        activity.loadOath();
    }

}
