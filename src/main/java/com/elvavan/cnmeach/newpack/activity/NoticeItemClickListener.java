package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.EventTracker;

import android.widget.AdapterView;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    NoticeItemClickListener(PropsBuyPropActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(android.widget.AdapterView parent, android.view.View view, int i, long l) {
        // Position i indexes notices directly, and the cast assumes every entry is a
        // UserProfileInfo, so the list must match the adapter.
        net.dalrira.UserProfileInfo user = (net.dalrira.UserProfileInfo)activity.notices.get(i);
        net.dalrira.UserInfo2 u = new net.dalrira.UserInfo2();
        // A null entry still opens the screen, with an empty user object.
        if (user != null) {
            u.setCode(user.getCode());
            u.setRemark(user.getRemark());
        }
        EventTracker.onEvent(activity, "VIEW_HOME_PAGE", new String[] { "\u754c\u9762" }, new String[] { "\u4e0a\u7ebf\u901a\u77e5\u754c\u9762" });
        android.content.Intent intent = new android.content.Intent(activity, com.elvavan.cnmeach.activity.NewFriendInfo.class);
        intent.putExtra("user", u);
        activity.startActivityWithAnim(intent);
    }

    final PropsBuyPropActivity activity;
}
