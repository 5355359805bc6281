/*
 * Signal listener that calls onPlayStop on SwornDetailsActivity each time it is signalled, keeping
 * no state of its own.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class SwornFirstCallback implements SignalListener {
    final SwornDetailsActivity activity;

    SwornFirstCallback(SwornDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        activity.onPlayStop();
    }
}
