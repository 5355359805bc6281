package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.AudioItem;

// Helper class to handle heart sender click
class HeartSenderClickListener implements View.OnClickListener {
    final HistoryRankAdapter adapter;
    final AudioItem item;

    HeartSenderClickListener(HistoryRankAdapter adapter, AudioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Praises this item for the history list, naming the history info as receiver; historyKey
        // is set to this item for the result.
        adapter.activity.historyKey = item;
        adapter.activity
            .sendPraiseRequest(item.getMsgId(), adapter.activity.orgId, adapter.activity.historyInfo.getName());
    }
}
