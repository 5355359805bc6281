package com.elvavan.cnmeach.activity;

import android.view.View;

class HistoryMoreClickListener implements View.OnClickListener {
    final KgeHomeActivity activity;

    HistoryMoreClickListener(KgeHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The history page offset equals the current history size, 30 per request. Example: 30
        // loaded entries ask for offset 30.
        activity.historyCount = activity.historyList.size();
        activity.loadHistoryPage(activity.loader, activity.historyCount, 30);
    }
}
