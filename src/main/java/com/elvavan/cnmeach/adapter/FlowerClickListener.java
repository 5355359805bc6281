/*
 * Handles a tap on a flower send button, using the RegionInfo that FlowerListAdapter.getView set
 * as the button's tag.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.gift.BuyLuckPopWindow;

import net.dalrira.RegionInfo;

class FlowerClickListener implements View.OnClickListener {
	final FlowerListAdapter adapter;

	FlowerClickListener(FlowerListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		RegionInfo regionInfo = (RegionInfo) v.getTag();
		// A positive count sends the request directly; zero or less opens the adapter's
		// confirmation dialog instead.
		if(regionInfo.getCount() > 0) {
			BuyLuckPopWindow.progressBar.setVisibility(View.VISIBLE);
			if (App.networkConnected) {
				// Allows at most one direct send per 2000 ms through the adapter's shared
				// lastSendTime; the progress bar is shown either way.
				if(System.currentTimeMillis() - adapter.lastSendTime > 2000) {
					adapter.broadcastSend(regionInfo);
					adapter.lastSendTime = System.currentTimeMillis();
				}
			}
		} else adapter.showConfirmDialog(regionInfo, adapter.context);
	}
}
