package com.elvavan.cnmeach.activity;

import android.view.View;

/**
 * 登录输入框焦点监听器
 * 实现 View.OnFocusChangeListener 接口，用于处理登录输入框的焦点变化事件
 * 当输入框获得或失去焦点时触发相应的处理逻辑
 */
class LoginInputFocusListener implements View.OnFocusChangeListener {
	final PageLogin loginPage;

	LoginInputFocusListener(PageLogin login) {
		loginPage = login;
	}

	/**
	 * 焦点变化回调
	 * 在登录输入框的焦点状态发生变化时被调用，调用 PageLogin 的 updateBoxVisibility 方法
	 * @param view 触发焦点变化的视图，通常为登录输入框
	 * @param hasFocus 输入框是否获得焦点
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// The flag is forwarded unchanged, so the page sees focus being gained and lost.
		loginPage.updateBoxVisibility(hasFocus);
	}
}
