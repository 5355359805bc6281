/*
 * Click listener bound to one shop item; each click passes that item to the wedding hall's
 * onGiftClick.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.ShopItem;

class GiftClickListener2 implements View.OnClickListener {
    final ShopItem item;

    final WeddingHallActivity hall;

    GiftClickListener2(WeddingHallActivity hall, ShopItem item) {
        this.hall = hall;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String strScript = (String) view.getTag();
        hall.onGiftClick(item);
    }
}
