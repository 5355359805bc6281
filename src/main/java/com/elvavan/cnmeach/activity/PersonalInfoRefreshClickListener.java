/*
 * On click, stops and refreshes the voice state from App.Session first, then opens the recorder
 * popup, so the popup appears only after that reset.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;

/**
 * 个人信息点击监听器
 * 该监听器实现了View.OnClickListener接口
 * 点击时先处理当前用户信息，再显示录音弹窗
 */
class PersonalInfoRefreshClickListener implements View.OnClickListener {
	final PersonalInfo infoPage;

	PersonalInfoRefreshClickListener(PersonalInfo info) {
		infoPage = info;
	}

	/**
	 * 点击事件回调方法
	 *
	 * @param v 被点击的视图对象
	 */
	@Override
	public void onClick(View v) {
		infoPage.stopAndRefreshVoice(App.Session);
		infoPage.showRecorderPopup();
	}
}
