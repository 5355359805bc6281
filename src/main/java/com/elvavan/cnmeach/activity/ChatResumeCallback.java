/*
 * Signal callback that runs onResumeRefresh on the stored ChatMain when fired and holds no other
 * state.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class ChatResumeCallback implements SignalListener {
    final ChatMain chatMain;

    ChatResumeCallback(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onSignal() {
        chatMain.onResumeRefresh();
    }
}
