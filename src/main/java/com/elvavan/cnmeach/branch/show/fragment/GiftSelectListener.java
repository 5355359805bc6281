package com.elvavan.cnmeach.branch.show.fragment;

import net.dalrira.ShopItem;

/**
 * Called on every selection change, including the preselection made when GiftAdapter is built.
 */
public interface GiftSelectListener {
	/**
	 * 礼物选择
	 * @param gift 选中的礼物
	 */
	void onGiftSelected(ShopItem gift);
}
