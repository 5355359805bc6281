/*
 * Enables or disables the login page's next button from the account and verification code fields.
 * onTextChanged and afterTextChanged run the same checks, so each edit sets the state twice: once
 * during the change and once after it.
 */
package com.elvavan.cnmeach.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.elvavan.duimianduixiang.R;

class RegisterButtonWatcher implements TextWatcher {
	final PageLogin loginPage;

	RegisterButtonWatcher(PageLogin login) {
		loginPage = login;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Both fields are trimmed, so text made only of spaces counts as empty.
		String password = loginPage.verifyCodeEdit.getText().toString().trim();
		String s = loginPage.accountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(password) || TextUtils.isEmpty(s)) {
			loginPage.nextButton.setBackgroundResource(R.drawable.login_btn_white);
			loginPage.nextButton.setEnabled(false);
		} else if (s.length() > 0) {
			String s1 = loginPage.countryCodeText.getText().toString().trim();
			if (!TextUtils.isEmpty(s1) && s1.equals("+86")) {
				if (s.length() == 11) {
					loginPage.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
					loginPage.nextButton.setEnabled(true);
				} else {
					loginPage.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
					loginPage.nextButton.setEnabled(true);
				}
			} else {
				loginPage.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
				loginPage.nextButton.setEnabled(true);
			}
		}
		// This length check runs last and decides the final state. With account "13800000000" and
		// code "12345", the branch above enables the button and this line then disables it.
		if (password.length() != 6) {
			loginPage.nextButton.setBackgroundResource(R.drawable.login_btn_white);
			loginPage.nextButton.setEnabled(false);
		} else {
			loginPage.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
			loginPage.nextButton.setEnabled(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence charseq, int i, int j, int k) {
		// Repeats the afterTextChanged logic line for line, so the two copies must agree for the
		// button state to be consistent.
		String password = loginPage.verifyCodeEdit.getText().toString().trim();
		String s = loginPage.accountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(password) || TextUtils.isEmpty(s)) {
			loginPage.nextButton.setBackgroundResource(R.drawable.login_btn_white);
			loginPage.nextButton.setEnabled(false);
		} else if (s.length() > 0) {
			String s1 = loginPage.countryCodeText.getText().toString().trim();
			if (!TextUtils.isEmpty(s1) && s1.equals("+86")) {
				if (s.length() == 11) {
					loginPage.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
					loginPage.nextButton.setEnabled(true);
				} else {
					loginPage.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
					loginPage.nextButton.setEnabled(true);
				}
			} else {
				loginPage.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
				loginPage.nextButton.setEnabled(true);
			}
		}
		if (password.length() != 6) {
			loginPage.nextButton.setBackgroundResource(R.drawable.login_btn_white);
			loginPage.nextButton.setEnabled(false);
		} else {
			loginPage.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
			loginPage.nextButton.setEnabled(true);
		}
	}
}
