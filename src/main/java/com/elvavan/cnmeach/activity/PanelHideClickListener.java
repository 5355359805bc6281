/*
 * Click handler that sets the screen's panelShown flag to false and then calls hookSpare, so
 * anything hookSpare reads already sees false.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class PanelHideClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    PanelHideClickListener(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onClick(View view) {
        friendInfo.panelShown = false;
        friendInfo.hookSpare();
    }
}
