/*
 * Runs when the confirmation dialog's center button fires. It shows the adapter's progress bar,
 * refreshes the plaza popup and, if the network is up, broadcasts the send request for the
 * RegionInfo captured when the dialog was built. Unlike a direct tap, it applies no 2000 ms gap
 * and leaves lastSendTime alone.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

import net.dalrira.RegionInfo;

class FlowerDialogCallback implements SignalListener {
	final FlowerSendAdapter adapter;
	final RegionInfo sendInfo;
	FlowerDialogCallback(FlowerSendAdapter adapter, RegionInfo sendInfo) {

		this.adapter = adapter;
		this.sendInfo = sendInfo;
	}
	@Override
	public void onSignal() {
		adapter.progressBar.setVisibility(View.VISIBLE);
		PlazaFragment.selectPopup.update();
		if (App.networkConnected) {
			adapter.sendFlower(sendInfo);
		}
	}
}
