/*
 * Click handler for a ranked row's car image; it asks the adapter to show the speed breakdown
 * popup for that row's profile.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;

import net.dalrira.UserProfile;

/**
 * 车动画+点击事件监听器
 */
class PlusViewClickListener implements View.OnClickListener {
	final CarRankAdapter adapter;
	final UserProfile carInfo;
	
	PlusViewClickListener(CarRankAdapter adapter, UserProfile carInfo) {
		this.adapter = adapter;
		this.carInfo = carInfo;
	}
	
	@Override
	public void onClick(View v) {
		adapter.showPlusPopup(carInfo);
	}
}
