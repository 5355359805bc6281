package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.AudioItem;

// Helper class to handle flower send click
class PlazaFlowerClickListener implements View.OnClickListener {
    final CurrentRankAdapter adapter;
    final AudioItem item;

    PlazaFlowerClickListener(CurrentRankAdapter adapter, AudioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // SendFlowerResultRunnable looks up currentKey to add the sent flowers, so it is
        // set before the popup opens.
        adapter.activity.currentKey = item;
        adapter.activity.showCurrentFlowerPopup(view);
    }
}
