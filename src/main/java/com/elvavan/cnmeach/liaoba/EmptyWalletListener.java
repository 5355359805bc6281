/*
 * Signal listener that holds an activity reference and does nothing when signaled.
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class EmptyWalletListener implements SignalListener {

    final ChatBarActivity activity;

    EmptyWalletListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {}
}
