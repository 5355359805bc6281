package com.elvavan.cnmeach.newpack.view.gift;

import net.dalrira.ShopItem;

/**
 * Receives the chosen gift together with two flags that the caller supplies.
 */
public interface OnGiftSelectedListener {
    void onGiftSelected(ShopItem gift,boolean isFromUp,boolean isClicked);
}
