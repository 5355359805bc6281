package com.elvavan.cnmeach.newpack.view;

import android.view.View;

import net.dalrira.WalletInfo;

/** Handles tap events on individual prop slots, dispatching the associated WalletInfo to the listener. */
class PropItemClickListener implements View.OnClickListener {
    final PropItemView owner;

    PropItemClickListener(PropItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when no callback is set or when the slot's tag is null, which is how
        // bindSlot marks an empty slot.
        if (owner.listener == null) return;
        // bindSlot only ever tags with a WalletInfo or null, so this cast holds.
        WalletInfo prop = (WalletInfo) v.getTag();
        if (prop == null) return;
        owner.listener.onItemClick(prop);
    }
}
