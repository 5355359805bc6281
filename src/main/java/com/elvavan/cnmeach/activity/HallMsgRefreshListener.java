/*
 * Pull-to-refresh listener that asks the hall message activity to load notices each time a refresh
 * fires.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.OnRefreshListener;

class HallMsgRefreshListener implements OnRefreshListener {
    final HallMsgActivity activity;

    HallMsgRefreshListener(HallMsgActivity hallmsgactivity) {
        activity = hallmsgactivity;
    }

    @Override
    public void onRefresh() {
        activity.loadNotices();
    }
}
