/*
 * Click handler for a user entry on the detail screen that opens a profile for the userId given at
 * construction. The logged-in user's own id opens NewPersonInfo; any other id opens NewFriendInfo
 * with a UserInfo2 that carries only that id, and an empty id does nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.UserInfo2;

class OrganizationDetailUserClickListener implements View.OnClickListener {
    final OrganizationDetailActivity activity;
    private String userId;

    OrganizationDetailUserClickListener(final OrganizationDetailActivity organizationdetailactivity, final String userId) {
        activity = organizationdetailactivity;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        // An empty id leaves the click without effect.
        if (!StringUtils.isEmpty(userId)) {
            // The match against App.Session.getUserId() decides which profile screen opens.
            if (userId.equals(App.Session.getUserId())) {
                Intent intent = new Intent(activity, NewPersonInfo.class);

                OrganizationDetailUserClickListener.this.activity.startActivityWithAnim(intent);
            } else {
                // Only the user id is filled in; the friend screen receives this partial UserInfo2
                // under the user extra.
                UserInfo2 userinfo2 = new UserInfo2();
                userinfo2.setUserId(userId);

                Intent intent = new Intent(activity, NewFriendInfo.class);
                intent.putExtra("user", userinfo2);
                OrganizationDetailUserClickListener.this.activity.startActivityWithAnim(intent);
            }
        }
    }
}
