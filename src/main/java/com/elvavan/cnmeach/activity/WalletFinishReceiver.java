/*
 * Finishes MyWallet on any broadcast it receives, without checking the action.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WalletFinishReceiver extends BroadcastReceiver {
	final MyWallet wallet;

	WalletFinishReceiver(MyWallet wallet) {
		this.wallet = wallet;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		wallet.finish();
	}
}
