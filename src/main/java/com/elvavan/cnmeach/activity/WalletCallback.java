package com.elvavan.cnmeach.activity;

import net.dorroria.callback.ResultCallback;

/**
 * Holds the wallet and adds no members of its own.
 */
class WalletCallback implements ResultCallback {
	final MyWallet wallet;

	WalletCallback(MyWallet wallet) {
		this.wallet = wallet;
	}

}
