/*
 * Handles taps on the catch-count ranking list by opening the tapped user's profile page, except
 * when the row is the signed-in user.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import net.dalrira.RankUserItem;
import net.dalrira.UserInfo2;

class CatchCountRankItemClickListener implements AdapterView.OnItemClickListener {

    final NewThrowBallIndexActivity1 activity;

    CatchCountRankItemClickListener(NewThrowBallIndexActivity1 newthrowballindexactivity1) {
        activity = newthrowballindexactivity1;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The row position indexes catchCountUsers directly with no header offset, so it relies on
        // the list having no header rows.
        RankUserItem rankuseritem = (RankUserItem) activity.catchCountUsers.get(i);
        if (!App.Session.getUserId().equals(rankuseritem.getUserId())) {
            // Only the user id is copied into the new UserInfo2, which the profile screen receives
            // under "user".
            UserInfo2 userinfo2 = new UserInfo2();
            userinfo2.setUserId(rankuseritem.getUserId());
            Intent intent = new Intent(activity, com.elvavan.cnmeach.activity.NewFriendInfo.class);
            intent.putExtra("user", userinfo2);
            activity.startActivityWithAnim(intent);
        }
    }
}
