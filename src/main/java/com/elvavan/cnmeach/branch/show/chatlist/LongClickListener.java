/*
 * Opens the list's action popup for the ShowUser of the long-pressed row.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

import android.view.View;

import com.elvavan.cnmeach.branch.show.model.ShowUser;

/**
 * 消息Item长按逻辑
 */
class LongClickListener implements View.OnLongClickListener {

    final ChatListView2 chatList;

    LongClickListener(ChatListView2 l) {
        chatList = l;
    }

    @Override
    public boolean onLongClick(View v) {
        ShowUser message = (ShowUser) v.getTag();
        ChatListView2.openActionPopup(chatList, v, message);
        // Returning true consumes the long press, so no click is performed for it.
        return true;
    }
}
