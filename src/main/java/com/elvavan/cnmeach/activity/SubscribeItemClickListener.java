/*
 * Opens the NewFriendInfo screen for a tapped entry of the activity's subscribedList. It passes a
 * new UserInfo2 that copies only the entry's code and remark, and logs a page-view event before
 * starting the screen with the activity's transition animation.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.UserInfo2;
import net.dalrira.UserProfileInfo;

class SubscribeItemClickListener implements AdapterView.OnItemClickListener {
    final SettingSubscribeNoticeActivity activity;

    SubscribeItemClickListener(SettingSubscribeNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserProfileInfo profileInfo = (UserProfileInfo) this.activity.subscribedList.get(position);
        UserInfo2 user = new UserInfo2();
        // A null entry still opens the screen, with an empty UserInfo2.
        if (profileInfo != null) {
            user.setCode(profileInfo.getCode());
            user.setRemark(profileInfo.getRemark());
        }

        EventTracker.onEvent(this.activity, "VIEW_HOME_PAGE", new String[]{"界面"}, new String[]{"上线通知界面"});
        Intent intent = new Intent(this.activity, NewFriendInfo.class);
        intent.putExtra("user", user);
        this.activity.startActivityWithAnim(intent);
    }
}
