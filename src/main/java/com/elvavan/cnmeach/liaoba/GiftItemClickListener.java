/*
 * Grid item click listener that gets the item at the clicked position from the adapter it was
 * built with and passes that ChatFace to the activity's onChatFaceSelected.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.adapter.ChatFaceGridAdapter;
import net.dalrira.ChatFace;

class GiftItemClickListener implements AdapterView.OnItemClickListener {

    final ChatBarActivity activity;

    final ChatFaceGridAdapter adapter;

    GiftItemClickListener(ChatBarActivity activity, ChatFaceGridAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the adapter's items to be ChatFace objects; an item of any other type
        // throws ClassCastException.
        ChatFace chatFace = (ChatFace) adapter.getItem(position);
        activity.onChatFaceSelected(chatFace);
    }

}
