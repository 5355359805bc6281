package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;

import net.dalrira.UserInfo2;

/**
 * Opens the profile of a user shown on the flower-ball ranking. Tapping your own entry does
 * nothing; otherwise the intent carries a UserInfo2 with only the user id set, under "user" (as
 * the ranking lists of the throw-ball screen do).
 */
class RankUserClickListener implements View.OnClickListener {
    final FlowerBallRankingActivity activity;
    final String userId;

    RankUserClickListener(FlowerBallRankingActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        if (userId == null || userId.equals(App.Session.getUserId())) {
            return;
        }
        UserInfo2 user = new UserInfo2();
        user.setUserId(userId);
        Intent intent = new Intent(activity, NewFriendInfo.class);
        intent.putExtra("user", user);
        activity.startActivityWithAnim(intent);
    }
}
