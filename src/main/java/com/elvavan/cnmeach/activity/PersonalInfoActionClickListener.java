/*
 * Opens the personal info page's recorder popup on click and changes no other state.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

/**
 * 个人信息动作点击监听器
 * 该监听器实现了View.OnClickListener接口
 * 点击时显示录音弹窗
 */
class PersonalInfoActionClickListener implements View.OnClickListener {
	final PersonalInfo infoPage;

	PersonalInfoActionClickListener(PersonalInfo info) {
		infoPage = info;
	}

	/**
	 * 点击事件回调方法
	 * 显示录音弹窗
	 *
	 * @param v 被点击的视图对象
	 */
	@Override
	public void onClick(View v) {
		infoPage.showRecorderPopup();
	}
}
