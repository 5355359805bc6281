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
        // Uses homeUser's nickname and jid, unlike the personal list, which uses personalUser.
        // plazaFlowerTarget is also set to this item.
        adapter.activity.currentKey = item;
        adapter.activity
            .sendHeart(item.getId(), adapter.activity.currentInfo.getName(), adapter.activity.jid);
    }
}
