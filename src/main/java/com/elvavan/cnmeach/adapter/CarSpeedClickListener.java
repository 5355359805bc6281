/*
 * Remembers one row's UserProfile and, when the car icon is clicked, asks the adapter to show that
 * profile's speed popup.
 */
package com.elvavan.cnmeach.adapter;

import android.view.View;

import net.dalrira.UserProfile;

class CarSpeedClickListener implements View.OnClickListener{
	final CarSpeedRankAdapter adapter;
	final UserProfile item;
	
	CarSpeedClickListener(CarSpeedRankAdapter adapter,
			UserProfile item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.showSpeedPopup(item);				
	}
}
