/*
 * Click handler for a rank user that opens a profile: the user's own jid goes to NewPersonInfo,
 * any other to NewFriendInfo, with a UserInfo2 built from avatar, nick and jid as the "user" extra
 * plus the recycle flag as an extra.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;

import net.dalrira.UserDetail;
import net.dalrira.UserInfo2;

class RecycleUserInfoClickListener implements View.OnClickListener {
    final UserDetail userItem;
    final boolean recycle;
    final GlobalRankActivity activity;

    RecycleUserInfoClickListener(GlobalRankActivity activity, UserDetail userItem, boolean recycle) {
        this.activity = activity;
        this.userItem = userItem;
        this.recycle = recycle;
    }

    @Override
    public void onClick(View v) {
        // resumed acts as a one-shot gate: clearing it before launching makes further taps do
        // nothing until something sets it true again, so a double tap opens one screen.
        if (activity.resumed) {
            activity.resumed = false;
            UserInfo2 userInfo = new UserInfo2();
            userInfo.setAvatar(userItem.getAvatar());
            userInfo.setNick(userItem.getNick());
            userInfo.setJid(userItem.getJid());
            Intent intent = new Intent();
            // A null jid never matches the session, so it opens NewFriendInfo.
            if ((userInfo.getJid() != null && userInfo.getJid().equals(com.elvavan.cnmeach.App.Session.getJid()))) {
                intent.setClass(activity, NewPersonInfo.class);
            } else {
                intent.setClass(activity, NewFriendInfo.class);
            }
            intent.putExtra("user", userInfo);
            intent.putExtra("recycle", recycle);
            activity.startActivityWithAnim(intent);
        }
    }
}
