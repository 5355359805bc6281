/*
 * Signal listener that calls registerActionReceiver on SwornDetailsActivity each time it fires, so
 * registration happens whenever the signal source triggers it.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class SwornSecondCallback implements SignalListener {
    final SwornDetailsActivity activity;

    SwornSecondCallback(SwornDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        activity.registerActionReceiver();
    }
}
