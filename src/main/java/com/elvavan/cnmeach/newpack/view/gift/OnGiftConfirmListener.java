package com.elvavan.cnmeach.newpack.view.gift;

import java.util.ArrayList;

import net.dalrira.ShopItem;

/**
 * Receives a confirmed gift together with the list and the index it came from.
 */
public interface OnGiftConfirmListener {
    void onGiftConfirm(ShopItem info,ArrayList dataSet,int index);
}
