/*
 * Handles a tap on a message. It stores the message's ShowUser as the list's currentUser. Only for
 * a non-null message, while logged in and connected, it also hides the input panel and asks
 * ShowRoomManager to delete the message by its userId.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.model.ShowUser;
import com.elvavan.cnmeach.branch.show.connection.ShowConnectionManager;

/**
 * 点击后隐藏输入面板，并删除选中的消息
 */
class PlayClickListener implements View.OnClickListener {

    final ChatListView2 chatList;

    PlayClickListener(ChatListView2 l) {
        chatList = l;
    }

    @Override
    public void onClick(View v) {
        ShowUser message = (ShowUser) v.getTag();
        // currentUser is set even when the message is null or the delete below is skipped.
        chatList.currentUser = message;
        if (message != null && App.checkLogin() && ShowConnectionManager.getInstance().isConnected()) {
            chatList.activity.hideInputPanel();
            ShowRoomManager.getInstance().deleteMsg(message.userId);
        }

    }
}
