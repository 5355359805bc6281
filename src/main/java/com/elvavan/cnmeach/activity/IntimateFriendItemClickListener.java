/*
 * Opens the profile screen for the tapped intimate friend, passing a new UserInfo2 that carries
 * only the friend's jid.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.dalrira.UserInfo2;

class IntimateFriendItemClickListener implements AdapterView.OnItemClickListener {
    final MyIntimateFriendsActivity activity;

    IntimateFriendItemClickListener(MyIntimateFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String jid = activity.friendList.get(position).getJid();
        // The profile screen gets just the jid key, not the full friend object from the list.
        UserInfo2 user = new UserInfo2();
        user.setJid(jid);
        Intent intent = new Intent(this.activity, NewFriendInfo.class);
        intent.putExtra("user", user);
        // Started through the activity's own startFriendInfo rather than startActivity.
        activity.startFriendInfo(intent);
    }
}
