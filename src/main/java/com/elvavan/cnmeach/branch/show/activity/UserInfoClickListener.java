/*
 * Opens the host's profile in NewFriendInfo, passing under the extra "user" a UserInfo2 that holds
 * only the host's jid.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;

import net.dalrira.UserInfo2;

class UserInfoClickListener implements View.OnClickListener {
    final LooveeShowTimeActivity activity;

    UserInfoClickListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No screen opens when the session's jid equals the host's jid, so hosts don't open their
        // own profile from here.
        if (!App.Session.getJid().equals(this.activity.hostInfo.getJid())) {
            UserInfo2 userInfo = new UserInfo2();
            userInfo.setJid(this.activity.hostInfo.getJid());
            Intent intent = new Intent(this.activity, NewFriendInfo.class);
            intent.putExtra("user", userInfo);
            this.activity.startIntent(intent);
        }
    }
}
