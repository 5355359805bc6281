/*
 * Forwards a tap on a shop item to ChatMain.onShopItemClick and then closes the services menu; a
 * null item skips the forward, but the menu still closes.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.ShopItem;

class ItemClickListener implements View.OnClickListener {
    final ChatMain chatMain;
    final ShopItem item;

    ItemClickListener(ChatMain chatMain, ShopItem shopItem) {
        this.chatMain = chatMain;
        this.item = shopItem;
    }

    @Override
    public void onClick(View view) {
        if (this.item != null) {
            this.chatMain.onShopItemClick(this.item);
        }
        this.chatMain.setServicesShown(false);
        this.chatMain.servicesLayout.setVisibility(View.GONE);
    }
}
