/*
 * Opens the profile of a sworn member. The click builds a new UserInfo2 that carries only the
 * member's user id and starts NewFriendInfo with it as the "user" extra, using the activity's
 * animated start.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import net.dalrira.SwornMember;
import net.dalrira.UserInfo2;

class FriendInfoClickListener implements View.OnClickListener {
    final InviteSwornStatusActivity activity;
    final SwornMember fellow;

    FriendInfoClickListener(InviteSwornStatusActivity activity, SwornMember fellow) {
        this.activity = activity;
        this.fellow = fellow;
    }

    @Override
    public void onClick(View view) {
        UserInfo2 user = new UserInfo2();
        user.setUserId(fellow.getUserId());

        Intent intent = new Intent(activity, NewFriendInfo.class);
        intent.putExtra("user", user);
        this.activity.startActivityWithAnim(intent);
    }

}
