/*
 * Opens a profile for the user id the listener was built with. The signed-in user's own id opens
 * the personal info screen. Any other id opens the friend info screen with a profile object
 * carrying only that id. An empty id does nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.UserInfo2;

class UserInfoClickListener2 implements View.OnClickListener {
    final OrganizationActivity activity;
    private String userId;

    UserInfoClickListener2(OrganizationActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtils.isEmpty(this.userId)) {
            Intent intent;
            // The id is compared with the session's user id to choose between the two screens.
            if (this.userId.equals(App.Session.getUserId())) {
                intent = new Intent(activity, NewPersonInfo.class);
                activity.startActivityWithAnim(intent);
            } else {
                UserInfo2 profile = new UserInfo2();
                profile.setUserId(this.userId);
                intent = new Intent(activity, NewFriendInfo.class);
                intent.putExtra("user", profile);
                activity.startActivityWithAnim(intent);
            }
        }
    }
}
