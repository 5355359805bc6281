/*
 * Holds its wallet screen for a ResultCallback and overrides no methods.
 */
package com.elvavan.cnmeach.activity;

import net.dorroria.callback.ResultCallback;

class WalletResultCallback implements ResultCallback {
	final MyWallet wallet;

	WalletResultCallback(MyWallet wallet) {
		this.wallet = wallet;
	}

}
