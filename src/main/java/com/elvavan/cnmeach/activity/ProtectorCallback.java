/*
 * Signal callback that opens ProtectInfoActivity, passing the viewed user's jid and the signed-in
 * user's jid.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class ProtectorCallback implements SignalListener {
    final NewFriendInfo friendInfo;

    ProtectorCallback(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onSignal() {
        Intent intent = new Intent(friendInfo, ProtectInfoActivity.class);
        intent.putExtra("jid", friendInfo.user.getJid());
        // The protector extra is the session user, while the jid extra is the profile user.
        intent.putExtra("protector", App.Session.getJid());
        friendInfo.startActivityWithAnim(intent);
    }
}
