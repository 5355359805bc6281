/*
 * Sends the shop item bound at construction as a gift through the activity, then closes the menu
 * and service panel.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

import net.dalrira.ShopItem;

/**
 * Sends the given item, if any, and hides the service panel.
 */
class ItemActionClickListener implements View.OnClickListener {
    final ChatBarActivity activity;
    final ShopItem item;

    ItemActionClickListener(ChatBarActivity activity, ShopItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A null item skips the send, but the panels are still closed.
        if (item != null) {
            activity.sendGift(item);
        }
        activity.setMenuVisible(false);
        activity.serviceLayout.setVisibility(View.GONE);
    }
}
