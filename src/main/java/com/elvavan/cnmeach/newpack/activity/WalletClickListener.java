/*
 * Gives a view a direct route to the wallet screen; unlike DialogWalletClickListener, it holds no
 * dialog and keeps only the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;

class WalletClickListener implements View.OnClickListener {
	final GiftCategoryActivity activity;
	
	WalletClickListener(GiftCategoryActivity giftActivity) {
		activity=giftActivity;
	}
	
	/**
	 * Opens MyWallet through activity.startActivityWithAnim. No dialog is involved here.
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, MyWallet.class);
		activity.startActivityWithAnim(intent);
	}
}
