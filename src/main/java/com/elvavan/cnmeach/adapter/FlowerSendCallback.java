/*
 * Confirm action for FlowerListAdapter's dialog: shows the shared progress bar and, when App
 * reports a connection, broadcasts the stored RegionInfo without the 2000 ms throttle.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.gift.BuyLuckPopWindow;

import net.dalrira.RegionInfo;

class FlowerSendCallback implements SignalListener {
	final RegionInfo info;
	final FlowerListAdapter adapter;

	FlowerSendCallback(FlowerListAdapter adapter, RegionInfo info) {
		this.info = info;
		this.adapter = adapter;
	}

	@Override
	public void onSignal() {
		BuyLuckPopWindow.progressBar.setVisibility(View.VISIBLE);
		if (App.networkConnected) {
			adapter.broadcastSend(info);
		}
	}
}
