/*
 * Handles taps on a rank avatar by starting NewFriendInfo for the tagged user. It does nothing for
 * a missing tag, for the session user's own row, or when the adapter has no activity; otherwise it
 * passes a UserInfo2 built from the jid under the "user" extra.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.branch.show.model.ShowUser2;

import net.dalrira.UserInfo2;

class UserRankClickListener implements View.OnClickListener {
    final UserRankAdapter adapter;

    UserRankClickListener(UserRankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ShowUser2 user = (ShowUser2) v.getTag();
        if (user == null || user.jid.equals(App.Session.getJid()))
            return;

        UserInfo2 userInfo = new UserInfo2(user.jid);

        if (adapter.activity != null) {
            Intent intent = new Intent(adapter.activity, NewFriendInfo.class);
            intent.putExtra("user", userInfo);
            adapter.activity.startActivityWithAnim(intent);
        }
    }
}
