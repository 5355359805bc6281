package com.elvavan.cnmeach.newpack.view.gift;

import java.util.ArrayList;

import net.dalrira.ShopItem;

/**
 * Receives a confirmed gift (to buy) together with the list and the index it came from. Callers
 * call onGiftConfirm; a screen may implement it as onBuyGift, to which it forwards.
 */
public interface OnGiftConfirmListener {
    default void onGiftConfirm(ShopItem info, ArrayList dataSet, int index) {
        onBuyGift(info, dataSet, index);
    }

    default void onBuyGift(ShopItem info, ArrayList dataSet, int index) {
    }
}
