/*
 * Stores the chosen charge index in MyWallet.selectedIndex, refreshes the reason text, and opens
 * the pay page for that mode.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;

class WalletChargeModeListener implements IndexListener {
	final MyWallet wallet;

	WalletChargeModeListener(MyWallet wallet) {
		this.wallet = wallet;
	}

	@Override
	public void onIndexChanged(int index) {
		wallet.selectedIndex = index;
		wallet.showReasonText();
		// The index is not passed through as is: 0 opens mode 1, 1 opens 0, 2 opens 3 and 3 opens
		// 2. Any other index opens nothing.
		switch (index) {

			case 0:

				WebViewLauncher.getInstance().openPayPage(wallet, 1);

				break;
			case 1:

				WebViewLauncher.getInstance().openPayPage(wallet, 0);

				break;

			case 2:
				WebViewLauncher.getInstance().openPayPage(wallet, 3);
				break;
			case 3:
				WebViewLauncher.getInstance().openPayPage(wallet, 2);
				break;
		}
	}
}
