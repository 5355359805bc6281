/*
 * Handles a tap on a row's send button. It reads the RegionInfo that the adapter stored on the
 * button's tag. If that info has a positive count, it sends right away; otherwise it opens the
 * adapter's confirmation dialog.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;

import net.dalrira.RegionInfo;

class FlowerClickListener2 implements View.OnClickListener {
	final FlowerSendAdapter adapter;

	FlowerClickListener2(FlowerSendAdapter adapter) {

		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		RegionInfo regionInfo = (RegionInfo) v.getTag();
		if(regionInfo.getCount() > 0){
			adapter.progressBar.setVisibility(View.VISIBLE);
			PlazaFragment.selectPopup.update();
			// Example: taps at 0 ms and 1500 ms send once, and a tap at 2500 ms sends again.
			// lastSendTime is held by the adapter, so the gap counts across every row.
			if (App.networkConnected && (System.currentTimeMillis() - adapter.lastSendTime > 2000L)) { // 这个判断是为了防止用户连续发送信息
				adapter.sendFlower(regionInfo);
				adapter.lastSendTime = System.currentTimeMillis();
			}
			
		}else{
			adapter.showConfirmDialog(regionInfo, adapter.context);
		}
	}
}
