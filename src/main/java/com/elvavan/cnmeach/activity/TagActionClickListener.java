/*
 * Click handler that reads a User from the clicked view's tag and passes its jid to
 * sendJidBroadcast; the tag must hold a User.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.User;

class TagActionClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    TagActionClickListener(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onClick(View v) {
        User tagsInfo = (User) v.getTag();
        friendInfo.sendJidBroadcast(tagsInfo.getJid());
    }
}
