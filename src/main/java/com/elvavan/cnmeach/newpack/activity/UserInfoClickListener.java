/*
 * Click handler that opens a rank user's profile, choosing NewPersonInfo when the jid equals the
 * session's and NewFriendInfo otherwise, with a UserInfo2 built from avatar, nick and jid as the
 * "user" extra.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;

import net.dalrira.UserDetail;
import net.dalrira.UserInfo2;

class UserInfoClickListener implements View.OnClickListener {
    final UserDetail userItem;
    final GlobalRankActivity activity;

    UserInfoClickListener(GlobalRankActivity activity, UserDetail userItem) {
        this.activity = activity;
        this.userItem = userItem;
    }

    @Override
    public void onClick(View v) {
        // resumed is cleared before launching, so further taps do nothing until it is set true
        // again; a null jid takes the NewFriendInfo path.
        if (activity.resumed) {
            activity.resumed = false;
            UserInfo2 userInfo = new UserInfo2();
            userInfo.setAvatar(userItem.getAvatar());
            userInfo.setNick(userItem.getNick());
            userInfo.setJid(userItem.getJid());
            Intent intent = new Intent();
            if ((userInfo.getJid() != null && userInfo.getJid().equals(com.elvavan.cnmeach.App.Session.getJid()))) {
                intent.setClass(activity, NewPersonInfo.class);
            } else {
                intent.setClass(activity, NewFriendInfo.class);
            }
            intent.putExtra("user", userInfo);
            activity.startActivityWithAnim(intent);
        }
    }
}
