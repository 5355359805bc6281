/*
 * On pull-to-refresh, sets pendingCount to the number of full pages of maxCount already loaded,
 * then loads history. Integer division applies, e.g. 45 messages with maxCount 20 gives 2.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.PullRefreshListener;

class SecretaryPageListener implements PullRefreshListener {
    final SecretaryActivity activity;

    SecretaryPageListener(SecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pendingCount = activity.messages.size() / SecretaryActivity.maxCount;
        activity.loadHistory(false);
    }
}
