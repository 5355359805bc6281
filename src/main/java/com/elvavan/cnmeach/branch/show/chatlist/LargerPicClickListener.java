/*
 * Opens ViewLargerPic for the tapped row's ShowUser and passes its nickname as fileid. A tag with
 * no user does nothing.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.ViewLargerPic;
import com.elvavan.cnmeach.branch.show.model.ShowUser;

class LargerPicClickListener implements View.OnClickListener {

    final ChatListView2 chatList;

    LargerPicClickListener(ChatListView2 l) {
        chatList = l;
    }

    @Override
    public void onClick(View v) {
        ShowUser user = (ShowUser) v.getTag();
        if (user == null) {
            return;
        }
        Intent in = new Intent(chatList.activity, ViewLargerPic.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtra("fileid", user.nickname);
        in.putExtra("isIcon", true);
        in.putExtra("isFromShow", true);
        // putExtra replaces the earlier isIcon value with this one, so the activity receives
        // false.
        in.putExtra("isIcon", false);
        chatList.activity.startActivityWithAnim(in);
    }
}
