/*
 * Click handler that opens another NewFriendInfo profile for the user stored in the view's tag. It
 * does nothing when the tag is empty or names the signed-in user.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;

import net.dalrira.User;

class FriendProfileClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    FriendProfileClickListener(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onClick(View v) {
        User tagsInfo = (User) v.getTag();
        if (tagsInfo != null && !App.Session.getJid().equals(tagsInfo.getJid())) {
            Intent intent = new Intent(friendInfo, NewFriendInfo.class);
            // The tapped user, not the current profile's user, becomes the new screen's user.
            intent.putExtra("user", tagsInfo);
            friendInfo.startActivityWithAnim(intent);
        }
    }
}
