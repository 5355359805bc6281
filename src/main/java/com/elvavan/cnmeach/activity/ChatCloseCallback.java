/*
 * Signal callback bound to one ChatScene. When fired, it passes that scene and the chat screen to
 * ChatMain's static removeScene.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

import net.dalrira.ChatScene;

class ChatCloseCallback implements SignalListener {
    final ChatMain chatMain;
    final ChatScene scene;

    ChatCloseCallback(final ChatMain chatMain, final ChatScene chatScene) {
        this.chatMain = chatMain;
        this.scene = chatScene;
    }

    @Override
    public void onSignal() {

        ChatMain.removeScene(this.chatMain, this.scene);
    }
}
