/*
 * Handles taps on the scene grid. The tapped item is read from the ChatSceneGridAdapter, stored as
 * chatMain.selectedScene, and passed with the current sceneMode to ChatMain.selectScene.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.adapter.ChatSceneGridAdapter;

import net.dalrira.ChatScene;

class ChatItemClickListener implements AdapterView.OnItemClickListener {
    final ChatMain chatMain;
    final ChatSceneGridAdapter adapter;

    ChatItemClickListener(final ChatMain chatMain, final ChatSceneGridAdapter chatSceneGridAdapter) {
        this.chatMain = chatMain;
        this.adapter = chatSceneGridAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The field is written before selectScene runs, so anything reading selectedScene during
        // that call sees the new scene.
        this.chatMain.selectedScene = (ChatScene) this.adapter.getItem(position);
        ChatMain.selectScene(this.chatMain, this.chatMain.selectedScene, this.chatMain.sceneMode);
    }
}
