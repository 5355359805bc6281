/*
 * Signal callback holding one ChatScene. When fired, it calls ChatMain.openScene with that scene,
 * exactly as ChatOpenCallback does.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

import net.dalrira.ChatScene;

class ChatOpenAltCallback implements SignalListener {
    final ChatMain chatMain;
    final ChatScene scene;

    ChatOpenAltCallback(final ChatMain chatMain, final ChatScene chatScene) {
        this.chatMain = chatMain;
        this.scene = chatScene;
    }

    @Override
    public void onSignal() {
        ChatMain.openScene(this.chatMain, this.scene);
    }
}
