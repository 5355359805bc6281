/*
 * Click handler that sets the screen's panelShown flag to true and then calls hookSpare, so
 * anything hookSpare reads already sees true.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class PanelShowClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    PanelShowClickListener(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onClick(View view) {
        friendInfo.panelShown = true;
        friendInfo.hookSpare();
    }
}
