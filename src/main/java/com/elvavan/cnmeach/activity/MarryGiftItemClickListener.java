/*
 * Item tap on the wedding gift list: it takes the ShopItem at the tapped position and shows the
 * gift popup anchored to the activity's list view.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.util.GiftPopupManager;

import net.dalrira.ShopItem;

class MarryGiftItemClickListener implements AdapterView.OnItemClickListener {
    final MarryRecieveGiftsAcivity activity;

    MarryGiftItemClickListener(MarryRecieveGiftsAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShopItem gift = (ShopItem) activity.gifts.get(position);
        // The activity is passed twice, as the context and again as the final argument, along with
        // its log tag.
        GiftPopupManager.getInstance().showGiftPopup(this.activity,
                this.activity.listView, gift, activity.logTag, activity);
    }
}
