/*
 * Signal callback holding one ChatScene. When fired, it calls ChatMain.openScene with that scene,
 * as ChatOpenAltCallback also does.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

import net.dalrira.ChatScene;

class ChatOpenCallback implements SignalListener {
    final ChatMain chatMain;
    final ChatScene scene;

    ChatOpenCallback(final ChatMain chatMain, final ChatScene chatScene) {
        this.chatMain = chatMain;
        this.scene = chatScene;
    }

    @Override
    public void onSignal() {
        ChatMain.openScene(this.chatMain, this.scene);
    }
}
