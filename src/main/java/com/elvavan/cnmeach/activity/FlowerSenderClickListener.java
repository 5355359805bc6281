package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.AudioItem;

// Helper class to handle flower sender click
class FlowerSenderClickListener implements View.OnClickListener {
    final PersonalAudioAdapter adapter;
    final AudioItem item;

    FlowerSenderClickListener(PersonalAudioAdapter adapter, AudioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The row's item is stored as the target before the popup opens, so the popup acts on this
        // item.
        adapter.activity.personalFlowerTarget = item;
        adapter.activity.showPersonalFlowerPopup(view);
    }
}
