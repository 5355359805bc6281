/*
 * Click handler for the copilot block of a ranked car row. It opens the friend info screen through
 * the adapter's activity, passing a UserInfo2 whose only id comes from the row's getRank, under
 * the extra "user".
 */
package com.elvavan.cnmeach.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.NewFriendInfo;

import net.dalrira.UserInfo2;
import net.dalrira.UserProfile;

/**
 * 副驾驶员点击事件监听器
 */
class CopilotClickListener implements View.OnClickListener {
	final CarRankAdapter adapter;
	final UserProfile carInfo;
	
	CopilotClickListener(CarRankAdapter adapter, UserProfile carInfo) {
		this.adapter = adapter;
		this.carInfo = carInfo;
	}
	
	/**
	 * 查看副驾驶员基本信息
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, NewFriendInfo.class);
		UserInfo2 user = new UserInfo2();
		user.setId(carInfo.getRank());
		intent.putExtra("user", user);
		adapter.activity.startActivityWithAnim(intent);
	}
}
