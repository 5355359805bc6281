package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import net.dalrira.FriendRequest;
import net.dalrira.UserInfo2;

/**
 * Opens NewFriendInfo for one member. Only the userId is copied into a fresh UserInfo2, so the
 * profile screen receives no other field from the member.
 */
class FriendClickListener implements View.OnClickListener {
    final InviteSwornStatusActivity activity;
    final FriendRequest fellow;

    FriendClickListener(InviteSwornStatusActivity activity, FriendRequest fellow) {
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
