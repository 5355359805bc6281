/*
 * Recomputes the enabled state and background of the get-code button and the next button after
 * each edit, using the account, the country code and the verification code. resetInputs runs in
 * onTextChanged, which comes before afterTextChanged.
 */
package com.elvavan.cnmeach.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.elvavan.duimianduixiang.R;

class LoginInputWatcher implements TextWatcher {
	final PageLogin loginPage;

	LoginInputWatcher(PageLogin login) {
		loginPage = login;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		String account = loginPage.accountEdit.getText().toString().trim();
		String passwordField = loginPage.verifyCodeEdit.getText().toString().trim();
		if (account.length() > 0) {
			String emailStr = loginPage.countryCodeText.getText().toString().trim();
			// With "+86", the account must be exactly 11 characters to enable the code button, as
			// in "13800000000". With any other country code, every non-empty account enables it.
			if (!TextUtils.isEmpty(emailStr) && emailStr.equals("+86")) {
				if (account.length() == 11) {
					// The code button is only changed while countdownSeconds equals 120.
					// CodeCountdownRunnable lowers that field, so once it differs from 120 the
					// countdown alone sets the button.
					if (loginPage.countdownSeconds == 120) {
						loginPage.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
						loginPage.getCodeText.setEnabled(true);
					}
				} else {
					if (loginPage.countdownSeconds == 120) {
						loginPage.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
						loginPage.getCodeText.setEnabled(false);
					}
				}
			} else {
				if (loginPage.countdownSeconds == 120) {
					loginPage.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
					loginPage.getCodeText.setEnabled(true);
				}
			}
			// The two bounds together mean exactly 6 characters: "123456" enables the next button,
			// while "12345" or "1234567" disables it.
			if (passwordField.length() <= 6 && passwordField.length() >= 6) {
				loginPage.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
				loginPage.nextButton.setEnabled(true);
			} else if (passwordField.length() < 6 || passwordField.length() > 6) {
				loginPage.nextButton.setBackgroundResource(R.drawable.login_btn_white);
				loginPage.nextButton.setEnabled(false);
			}
		} else if (account.length() == 0) {
			if (loginPage.countdownSeconds == 120) {
				loginPage.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
				loginPage.getCodeText.setEnabled(false);
			}
			loginPage.nextButton.setBackgroundResource(R.drawable.login_btn_white);
			loginPage.nextButton.setEnabled(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		loginPage.resetInputs();
	}
}
