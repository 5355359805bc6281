package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.AudioItem;

// Helper class to handle heart send click
class PlazaHeartClickListener implements View.OnClickListener {
    final CurrentRankAdapter adapter;
    final AudioItem item;

    PlazaHeartClickListener(CurrentRankAdapter adapter, AudioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Praises this item for the current list, naming the current info as receiver; currentKey
        // is set to this item for the result.
        adapter.activity.currentKey = item;
        adapter.activity
            .sendPraiseRequest(item.getMsgId(), adapter.activity.orgId, adapter.activity.currentInfo.getName());
    }
}
