package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.OnRefreshListener;

/**
 * Pull-to-refresh hook that reloads the offline message list.
 */
class OfflineCallbackListener implements OnRefreshListener {
    final OfflineMsgActivity activity;

    OfflineCallbackListener(OfflineMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reloadMessages();
    }
}
