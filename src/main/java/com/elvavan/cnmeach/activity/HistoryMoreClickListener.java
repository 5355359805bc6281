/*
 * Loads the next page of history entries on click, starting at the count already held in
 * historyList and requesting up to 30 more.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class HistoryMoreClickListener implements View.OnClickListener {
    final KgeHomeActivity activity;

    HistoryMoreClickListener(KgeHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.historyStart = activity.historyList.size();
        activity.requestHistoryPage(activity.jid, activity.historyStart, 30);
    }
}
