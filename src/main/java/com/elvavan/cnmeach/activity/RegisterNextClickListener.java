/*
 * On click, asks the login page to send the verification code and then logs REGISTE_CLICK_NEXT, in
 * that order, in either mode.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

/**
 * 注册下一步按钮点击监听器
 * 实现了OnClickListener接口，用于处理注册页面"下一步"按钮的点击事件
 */
class RegisterNextClickListener implements View.OnClickListener {
	final PageLogin loginPage;

	RegisterNextClickListener(PageLogin login) {
		loginPage = login;
	}

	@Override
	public void onClick(View v) {
        loginPage.sendVerifyCode();
        // #### 统计按钮点击 ####
        EventTracker.onEvent(loginPage, "REGISTE_CLICK_NEXT", null, null);
	}
}
