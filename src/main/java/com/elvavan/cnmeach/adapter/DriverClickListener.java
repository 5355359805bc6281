/*
 * Click handler for the main driver block of a ranked car row. It opens the friend info screen
 * through the adapter's activity, passing a UserInfo2 that carries only the row's getId, under the
 * extra "user".
 */
package com.elvavan.cnmeach.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.NewFriendInfo;

import net.dalrira.UserInfo2;
import net.dalrira.UserProfile;

/**
 * 主驾驶员点击事件监听器
 */
class DriverClickListener implements View.OnClickListener {
	final CarRankAdapter adapter;
	final UserProfile carInfo;
	
	DriverClickListener(CarRankAdapter adapter, UserProfile carInfo) {
		this.adapter = adapter;
		this.carInfo = carInfo;
	}
	
	/**
	 * 查看主驾驶员基本信息
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, NewFriendInfo.class);
		UserInfo2 user = new UserInfo2();
		user.setId(carInfo.getId());
		intent.putExtra("user", user);
		adapter.activity.startActivityWithAnim(intent);
	}
}
