/*
 * Bridges the signal callback to the activity: each signal calls requestAppointment on the
 * activity given at construction, and nothing else is done here.
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * Signal callback that triggers {@link ChatBarActivity#requestAppointment()}.
 */
class ChatBarRefreshListener implements SignalListener {
    final ChatBarActivity activity;

    ChatBarRefreshListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        activity.requestAppointment();
    }
}
