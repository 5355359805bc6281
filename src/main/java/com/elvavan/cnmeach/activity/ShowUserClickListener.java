/*
 * Click listener that asks the ShowRoomManager singleton to enter the room for the UserInfo2
 * captured when the listener was built; the clicked view is ignored.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import net.dalrira.UserInfo2;

class ShowUserClickListener implements View.OnClickListener {
    final NewFriendInfo activity;
    final UserInfo2 user;

    ShowUserClickListener(NewFriendInfo activity, UserInfo2 user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        ShowRoomManager.getInstance().enterRoom(user);
    }
}
