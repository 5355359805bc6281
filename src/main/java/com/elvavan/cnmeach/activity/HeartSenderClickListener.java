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
        // Sends a heart for this item, using personalUser's nickname and jid. The flower target is
        // also set to this item.
        adapter.activity.historyKey = item;
        adapter.activity
            .sendHeart(item.getId(), adapter.activity.historyInfo.getName(), adapter.activity.jid);
    }
}
