/*
 * Records the clicked history-list item as the activity's historyKey, then opens the history
 * flower popup anchored at the clicked view.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.AudioItem;

// Helper class to handle flower sender click
class FlowerSenderClickListener implements View.OnClickListener {
    final HistoryRankAdapter adapter;
    final AudioItem item;

    FlowerSenderClickListener(HistoryRankAdapter adapter, AudioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Set before the popup call so historyKey already names this item.
        adapter.activity.historyKey = item;
        adapter.activity.showHistoryFlowerPopup(view);
    }
}
