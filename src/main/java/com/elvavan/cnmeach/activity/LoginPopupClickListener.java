/*
 * Opens the check-code popup on click. page_login is inflated with no parent and passed to
 * PopupFactory.showBasePopup as the base view. createCheckCodeView supplies the content, and a
 * PopupConfig is built from the page.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvavan.cnmeach.newpack.util.callback.PopupConfig;
import com.elvavan.cnmeach.newpack.util.callback.PopupFactory;
import com.elvavan.duimianduixiang.R;

/**
 * 登录弹窗点击监听器
 * 实现 View.OnClickListener 接口，点击后显示验证码弹窗
 */
class LoginPopupClickListener implements View.OnClickListener {
	final PageLogin loginPage;

	LoginPopupClickListener(PageLogin login) {
		loginPage = login;
	}

	/**
	 * 点击事件回调
	 * 显示验证码弹窗
	 * @param v 被点击的视图
	 */
	@Override
	public void onClick(View v) {
			PopupConfig popupConfig = new PopupConfig(loginPage);
			LayoutInflater btns = (LayoutInflater) loginPage.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popupView = btns.inflate(R.layout.page_login, null);
			// Each click creates a new popup and replaces the reference held in checkCodePopup.
			loginPage.checkCodePopup = PopupFactory.showBasePopup(popupView, loginPage.createCheckCodeView(),
					popupConfig);
	}
}
