/*
 * Opens the gift popup for a tapped item: the position indexes the activity's gifts list, and the
 * popup gets that gift, the activity's gift list, its tag and the activity itself.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import net.dalrira.ShopItem;

class GiftItemClickListener implements AdapterView.OnItemClickListener {
	final RecieveGiftsAcivity activity;

	GiftItemClickListener(RecieveGiftsAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
		ShopItem item = (ShopItem) activity.gifts.get(posi);
		GiftPopupManager.getInstance().showGiftPopup(activity, activity.giftList, item, activity.tag, activity);
	}
}
