/*
 * Handles payment results by their arg1 after hiding the loading state. A value of 0 shows a
 * success toast and reloads the wallet data, 2 shows the pay error, 3 shows the waiting state, and
 * 1 or any other value does nothing.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class WalletHandler extends Handler {
	final MyWallet wallet;

	WalletHandler(MyWallet wallet) {
		this.wallet = wallet;
	}

	@Override
	public void handleMessage(Message message) {
		wallet.hideLoading();
		switch (message.arg1) {
			case 0: {
				ToastUtil.getInstance().showCenterToast(wallet.getString(R.string.recharge_success));
				wallet.requestWalletData();
				break;
			}
			case 1: {
				break;
			}
			case 2: {
				wallet.showPayError();
				break;
			}
			case 3: {
				wallet.showPayWaiting();
				break;
			}
		}
	}
}
