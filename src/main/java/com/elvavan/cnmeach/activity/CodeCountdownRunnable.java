/*
 * Runs one tick of the get-code countdown. Each run lowers the page's countdownSeconds by one,
 * then either shows the remaining seconds on a disabled button or, at zero, restores the enabled
 * button with its original text.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.duimianduixiang.R;

/**
 * 验证码倒计时运行任务
 * 实现 Runnable 接口，每秒更新一次获取验证码按钮上的倒计时，
 * 倒计时结束后恢复按钮为可点击状态
 */
class CodeCountdownRunnable implements Runnable {
	final PageLogin loginPage;

	CodeCountdownRunnable(PageLogin login) {
		loginPage = login;
	}

	@Override
	public void run() {
		loginPage.countdownSeconds--;
		if (loginPage.countdownSeconds != 0) {
			// Schedules loginPage.hideKeyboardTask one second later. The button text below shows
			// the already decremented value, so 60 becomes 59.
			loginPage.timerHandler.postDelayed(loginPage.hideKeyboardTask, 1000);
			loginPage.setButtonText(loginPage.getCodeText,
					loginPage.getString(R.string.String_TxtWaitingPhoneRegisterCodeHint, loginPage.countdownSeconds));
			loginPage.getCodeText.setEnabled(false);
			loginPage.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
		} else {
			loginPage.setButtonText(loginPage.getCodeText, loginPage.getString(R.string.string_get_yanzm));
			loginPage.getCodeText.setEnabled(true);
			loginPage.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
		}
	}
}
