/*
 * Click handler that opens the apprentice screen for the profile's user. It does nothing when the
 * tapped view's tag holds no user or holds the signed-in user.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.UserApprenticeActivity;

import net.dalrira.User;

class ApprenticeClickListener implements View.OnClickListener {
    final NewFriendInfo friendInfo;

    ApprenticeClickListener(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    public void onClick(View v) {
        User tagsInfo = (User) v.getTag();
        if (tagsInfo != null && !App.Session.getJid().equals(tagsInfo.getJid())) {

            Intent intent = new Intent(friendInfo, UserApprenticeActivity.class);
            // The extra is the profile's own user, not the tapped tag, which only decides whether
            // navigation happens.
            intent.putExtra("user", friendInfo.user);
            friendInfo.startActivityWithAnim(intent);
        }
    }
}
