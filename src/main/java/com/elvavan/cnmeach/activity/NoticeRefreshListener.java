/*
 * Pull-to-refresh callback that asks the activity to load more messages on each refresh.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.OnRefreshListener;

class NoticeRefreshListener implements OnRefreshListener {
    final OfflineMsgActivity activity;

    NoticeRefreshListener(OfflineMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMoreMsgs();
    }
}
