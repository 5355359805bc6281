/*
 * Signal callback whose onSignal does nothing. It fits wherever a SignalListener is required but
 * no action is wanted.
 */
package com.elvavan.cnmeach.activity;

class EmptyChatCallback implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    final ChatMain chatMain;

    EmptyChatCallback(final ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onSignal() {
    }
}
