/*
 * Signal callback that passes only its stored ChatScene's id to ChatMain.applySceneId. The scene
 * must be non-null when it fires, since getId is called on it.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

import net.dalrira.ChatScene;

class ChatPropCallback implements SignalListener {
    final ChatMain chatMain;
    final ChatScene scene;

    ChatPropCallback(final ChatMain chatMain, final ChatScene chatScene) {
        this.chatMain = chatMain;
        this.scene = chatScene;
    }

    @Override
    public void onSignal() {
        ChatMain.applySceneId(this.chatMain, this.scene.getId());
    }
}
