/*
 * Pull-to-refresh handler that decides what to request for the chat list from currentTabId and
 * from whether any messages are already loaded.
 */
package com.elvavan.cnmeach.liaoba;

import android.text.TextUtils;

import com.elvavan.cnmeach.view.OnRefreshListener;

class ChatBarLoadMoreListener implements OnRefreshListener {
    final ChatBarActivity activity;

    ChatBarLoadMoreListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Tab "-1" never requests anything; the refresh indicator is simply closed.
        if (!TextUtils.isEmpty(activity.currentTabId)
                && activity.currentTabId.equals("-1")) {
            activity.pullRefreshScroll.onRefreshComplete();
        } else if (activity.messageList.size() > 0) {
            if (!TextUtils.isEmpty(activity.currentTabId)) {
                activity.sendChatListBroadcast(
                        activity.currentTabId, 100);
            } else {
                activity.pullRefreshScroll.onRefreshComplete();
            }
        } else {
            // With no messages loaded yet, the request is sent for tab "0" with 10 instead of 100.
            activity.sendChatListBroadcast("0", 10);
        }
    }
}
