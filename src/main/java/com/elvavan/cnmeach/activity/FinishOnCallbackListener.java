/*
 * Closes the login page when a signal arrives, but only if shouldFinish was true at construction;
 * otherwise the signal is ignored.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * 完成回调监听器
 * 实现 SignalListener 接口，设置为完成模式时，在收到信号后关闭登录页面
 */
class FinishOnCallbackListener implements SignalListener {
	final PageLogin loginPage;
	final boolean shouldFinish;

	FinishOnCallbackListener(PageLogin login, boolean shouldFinish) {
		loginPage = login;
		this.shouldFinish = shouldFinish;
	}

	/**
	 * 信号回调方法
	 * 根据 shouldFinish 参数决定是否关闭当前页面
	 */
	@Override
	public void onSignal() {
		if (shouldFinish) {
			loginPage.finish();
		}
	}
}
