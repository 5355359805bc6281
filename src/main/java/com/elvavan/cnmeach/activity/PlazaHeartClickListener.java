package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.AudioItem;

// Helper class to handle heart send click
class PlazaHeartClickListener implements View.OnClickListener {
    final PlazaAudioAdapter adapter;
    final AudioItem item;

    PlazaHeartClickListener(PlazaAudioAdapter adapter, AudioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Uses homeUser's nickname and jid, unlike the personal list, which uses personalUser.
        // plazaFlowerTarget is also set to this item.
        adapter.activity.plazaFlowerTarget = item;
        adapter.activity
            .sendHeart(item.getId(), adapter.activity.homeUser.getNickname(), adapter.activity.homeUser.getJid());
    }
}
