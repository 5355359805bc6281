/*
 * Opens the preview screen for the tapped scene and then closes the scene popup.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import net.dalrira.ChatScene2;

class SceneSelectClick implements View.OnClickListener {

    final ChatSceneActivity chatActivity;
    final ChatScene2 scene;

    SceneSelectClick(ChatSceneActivity activity, ChatScene2 scene) {
        chatActivity = activity;
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        // Preview: the scene plays in ScenePreviewActivity during its count-down.
        android.content.Intent preview = new android.content.Intent(chatActivity, ScenePreviewActivity.class);
        // The whole scene object is passed in the intent under the key "scene".
        preview.putExtra("scene", scene);
        chatActivity.startActivityWithAnim(preview);
        // The popup is dismissed after the preview is started, and only when it exists.
        if (chatActivity.popupWindow != null) {
            chatActivity.popupWindow.dismiss();
        }
    }
}
