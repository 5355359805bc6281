/*
 * Moves the gift selection when a grid cell is tapped: the gift at the old selectedIndex is
 * disabled before that index is overwritten, the tapped gift is enabled, the grid redrawn, and the
 * owner's selection, listener and price updated.
 */
package com.elvavan.cnmeach.branch.show.fragment;

import android.view.View;

import net.dalrira.ShopItem;

class GiftClickListener implements View.OnClickListener {

	final GiftAdapter adapter;
	final ShopItem gift;
	final int position;

	GiftClickListener(GiftAdapter giftadapter, ShopItem gift, int position) {
		adapter = giftadapter;
		this.gift = gift;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.gifts != null && adapter.gifts.size() > 0) {
			((ShopItem) adapter.gifts.get(adapter.owner.selectedIndex)).setEnabled(false);
			gift.setEnabled(true);
			adapter.notifyDataSetChanged();
			adapter.owner.selectedIndex = position;
			adapter.owner.selectedGift = gift;
			adapter.owner.listener.onGiftSelected(adapter.owner.selectedGift);
			adapter.owner.updatePrice(adapter.owner.quantity);
		}
	}
}
