/*
 * Click handler that passes the clicked view's id to the screen's selectTab, so one instance can
 * serve several tabs.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class ViewIdClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    ViewIdClickListener(NewFriendInfo newFriendInfo) {
        this.friendInfo = newFriendInfo;
    }

    @Override
    public void onClick(View view) {
        friendInfo.selectTab(view.getId());
    }
}
