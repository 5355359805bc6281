/*
 * Opens the friend page for the user that the adapter stored on the tapped avatar's tag. One
 * instance serves every row.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;

import net.dalrira.UserInfo2;

class ProposeAvatarClickListener implements View.OnClickListener {
    final ProposeAdapter adapter;

    ProposeAvatarClickListener(ProposeAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final UserInfo2 user = (UserInfo2) v.getTag();
        adapter.openFriendInfo(user);
    }
}
