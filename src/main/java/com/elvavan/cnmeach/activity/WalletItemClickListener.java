/*
 * Opens the charge confirmation screen for a clicked charge item. The clicked view's tag must hold
 * the SdkConfig, which is passed as the "item" extra and whose app id is recorded with a
 * SELECT_CHARGE_ITEM event.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.branch.activity.ChargeGoogleConfirmActivity;
import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.SdkConfig;

class WalletItemClickListener implements View.OnClickListener {
	final MyWallet wallet;

	WalletItemClickListener(MyWallet wallet) {
		this.wallet = wallet;
	}

	@Override
	public void onClick(View v) {
		SdkConfig item = (SdkConfig) v.getTag();
		Intent intent = new Intent();
		intent.setClass(wallet, ChargeGoogleConfirmActivity.class);
		intent.putExtra("item", item);
		wallet.startActivityWithAnim(intent);
		EventTracker.onEvent(wallet, "SELECT_CHARGE_ITEM",
				new String[]{"动作"},
				new String[]{item.getAppId()});
	}
}
