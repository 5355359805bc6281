/*
 * Handles a tap on a scene cell: it stores the tapped scene and its cell on the activity, then
 * loads that scene's preview.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;


class ChatSceneItemClick implements AdapterView.OnItemClickListener {

    final ChatSceneActivity chatActivity;

    ChatSceneItemClick(ChatSceneActivity activity) {
        chatActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past scenes.size() are ignored, which covers the hidden padding cells
        // the grid can contain.
        if (position < chatActivity.scenes.size()) {
            chatActivity.scene = chatActivity.scenes.get(position);
            chatActivity.defaultState = (ChatSceneItemView)view;
            chatActivity.loadScenePreview(chatActivity.scene);
        }
    }
}
