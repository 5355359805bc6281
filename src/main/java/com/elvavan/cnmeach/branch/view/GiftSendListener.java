package com.elvavan.cnmeach.branch.view;

import net.dalrira.ShopItem;

/**
 * The listener of a RadioTitleBar: told the index of the tab picked (implementers take it as
 * onTabSelected, onTabStateChanged, switchTab or switchMode), and asked to send a gift.
 */
public interface GiftSendListener {

    default void onTabSelected(int index) {
        onTabStateChanged(index);
    }

    default void onTabStateChanged(int index) {
        switchTab(index);
    }

    default void switchTab(int index) {
        switchMode(index);
    }

    default void switchMode(int index) {
    }

    default void sendGift(ShopItem gift, boolean all, boolean free) {
    }
}
