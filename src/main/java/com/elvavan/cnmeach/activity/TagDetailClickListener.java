/*
 * Click handler that reads a User from the view's tag and opens the protector list with that
 * user's jid and nickname; the tag must hold a User.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.User;

class TagDetailClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    TagDetailClickListener(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onClick(View v) {
        User tagsInfo = (User) v.getTag();
        friendInfo.openProtectorList(tagsInfo.getJid(), tagsInfo.getNick());
    }
}
