/*
 * Handles taps on a user list in UserApprenticeActivity, marking the activity as loading first.
 * The tapped UserInfo2 is compared with App.Session through equals: the session user opens
 * NewPersonInfo. Any other user opens NewFriendInfo with a "user" extra when isViewMyMates is set.
 * Otherwise the user is handed to a live NewFriendInfo instance, and any open FriendInfo and this
 * activity are finished.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.FriendInfo;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import net.dalrira.UserInfo2;

class ApprenticeItemClickListener implements AdapterView.OnItemClickListener {
    final UserApprenticeActivity activity;

    ApprenticeItemClickListener(UserApprenticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes items directly, so adapter rows must stay aligned one to one
        // with that list.
        UserInfo2 info = (UserInfo2) (this.activity).items.get(position);
        if (info.equals(App.Session)) {
            this.activity.loading = true;
            Intent intent = new Intent((this.activity), NewPersonInfo.class);
            this.activity.startActivityWithAnim(intent);
        } else {
            this.activity.loading = true;
            if ((this.activity).isViewMyMates) {
                Intent intent = new Intent((this.activity), NewFriendInfo.class);
                intent.putExtra("user", info);
                this.activity.startActivityWithAnim(intent);
            } else {
                if (null != NewFriendInfo.instance) {
                    NewFriendInfo.instance.setFriend(info);
                }

                if (null != FriendInfo.instance) {
                    FriendInfo.instance.finish();
                }
                this.activity.finish();
            }
        }
    }
}
