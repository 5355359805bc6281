package com.elvavan.cnmeach.newpack.view.gift;

import android.view.View;

import net.dalrira.ShopItem;

/**
 * Click handler that reads the gift from the clicked view's tag. In the owner's listMode the tag
 * is an Integer position; otherwise it is a ShopItem. onGiftClicked therefore receives either
 * (null, position) or (item, -1). A tag of the other type throws ClassCastException.
 */
class GiftItemClickListener implements View.OnClickListener {

    final GiftItemView itemView;

    GiftItemClickListener(GiftItemView giftitemview) {
        itemView = giftitemview;
    }

    @Override
    public void onClick(View view) {
        ShopItem shopitem = null;
        int i = -1;
        if (itemView.listMode) {
            i = ((Integer) view.getTag()).intValue();
        } else {
            shopitem = (ShopItem) view.getTag();
        }
        itemView.onGiftClicked(shopitem, i);
    }
}
