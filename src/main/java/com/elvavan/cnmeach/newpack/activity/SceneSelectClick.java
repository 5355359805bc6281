package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import net.dalrira.ChatScene2;

/**
 * Applies the scene given at construction, then dismisses the popup if one exists.
 */
class SceneSelectClick implements View.OnClickListener {

    final ChatSceneActivity chatActivity;
    final ChatScene2 scene;

    SceneSelectClick(ChatSceneActivity activity, ChatScene2 scene) {
        chatActivity = activity;
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        ChatSceneActivity.applyScene(chatActivity, scene);
        if (chatActivity.popupWindow != null) {
            chatActivity.popupWindow.dismiss();
        }
    }
}
