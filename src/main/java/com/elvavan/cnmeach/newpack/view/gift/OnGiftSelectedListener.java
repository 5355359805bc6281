package com.elvavan.cnmeach.newpack.view.gift;

import net.dalrira.ShopItem;

/**
 * Receives the chosen gift together with two flags that the caller supplies. Callers call
 * onGiftSelected; screens may implement it under any of its names (onGiftSelected, onGiftChosen,
 * onSendGift), which forward to one another in that order.
 */
public interface OnGiftSelectedListener {
    default void onGiftSelected(ShopItem gift, boolean isFromUp, boolean isClicked) {
        onGiftChosen(gift, isFromUp, isClicked);
    }

    default void onGiftChosen(ShopItem gift, boolean isFromUp, boolean isClicked) {
        onSendGift(gift, isFromUp, isClicked);
    }

    default void onSendGift(ShopItem gift, boolean isFromUp, boolean isClicked) {
    }
}
