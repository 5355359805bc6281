/*
 * On a signal, builds the same fixed WalletInfo as VipBuyClickListener and opens
 * PropsBuyPropActivity with it as the "prop" extra.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.activity.PropsBuyPropActivity;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

import net.dalrira.WalletInfo;

class VipPropBuyListener implements SignalListener {

	VipPropBuyListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}
	final DiscoverFragment fragment;

	@Override
	public void onSignal() {
		WalletInfo info = new WalletInfo();
		// The values are constants, so every signal opens the same item.
		info.setHolderName("VIP2");
		info.setBankCardNo("VIP_VIP2");
		info.setPhone("8ff801a7-693b-4838-0097-733e2fdcaccb");
		Intent intent = new Intent(fragment.activity,
				PropsBuyPropActivity.class);
		intent.putExtra("prop", info);
		fragment.startActivity(intent);
	}

}
