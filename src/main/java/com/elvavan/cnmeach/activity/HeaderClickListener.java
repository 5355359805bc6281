/*
 * Click handler that passes the friend profile's user field to onHeroClicked, reading it at click
 * time rather than when the listener was built.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    HeaderClickListener(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onClick(View v) {
        friendInfo.onHeroClicked(friendInfo.user);
    }
}
