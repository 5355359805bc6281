/*
 * Opens a tapped gift sender's profile in the existing NewFriendInfo screen and closes the gift
 * list, unless the sender's jid is the signed-in session's jid or no NewFriendInfo instance
 * exists.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;

import net.dalrira.UserInfo2;

class SenderItemClickListener implements AdapterView.OnItemClickListener {
    final RecieveGiftsAcivity activity;

    SenderItemClickListener(RecieveGiftsAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        UserInfo2 info = (UserInfo2) activity.senders.get(position);
        if (!info.getJid().equals(App.Session.getJid()) && NewFriendInfo.instance != null) {
            NewFriendInfo.instance.setFriend(info);
            activity.finish();
        }
    }
}
