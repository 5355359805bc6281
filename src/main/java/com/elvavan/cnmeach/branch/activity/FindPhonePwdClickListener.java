/*
 * Handles debounced clicks on the find-password screen's resend and main buttons. Resend checks
 * network and login and the phone format, requests a new SMS code, sets a 60-second countdown and
 * disables the button. The main button submits the SMS code while codeNotVerified is true. After
 * that it validates the new password and its confirmation and submits a reset with the phone, code
 * and password.
 */
package com.elvavan.cnmeach.branch.activity;

import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.alutils.DebouncedClickListener;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.calnovan.AccountVerifier;

class FindPhonePwdClickListener extends DebouncedClickListener {
	final FindPhonePasswordActivity activity;

	FindPhonePwdClickListener(FindPhonePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onThrottledClick(View view) {
		switch (view.getId()) {
		// Resend SMS button clicked
		case R.id.resend:
			// When App.checkNetAndLogin returns false, nothing in this branch runs.
			if (App.checkNetAndLogin()) {
				if (!StringUtils.isMobileNumber(activity.phone)) {
					ToastUtil.getInstance().showCenterToast(activity.getString(R.string.TxtEnterCorrectPhoneNumber));
					return;
				}
				AccountVerifier.getInstance().requestPasswdVerifyCode(activity.phone);
				activity.showLoading();
				// Sets the start value that FindPhonePwdCountdown decrements; that runnable
				// re-enables the resend button when the count reaches 0.
				activity.countdownSeconds = 60;
				activity.findViewById(R.id.resend).setEnabled(false);
			}
			break;
		// Main button clicked
		case R.id.btn:
			// The do-while(false) lets each check leave early with break or return; it never
			// loops.
			do {
				if (activity.codeNotVerified) {
					// Input is SMS code
					if (TextUtils.isEmpty(activity.codeInput.getText().toString().trim())) {
						ToastUtil.getInstance().showCenterToast(activity.getString(R.string.TxtEnterPhoneVerifyCode));
						return;
					}
					// Submit SMS code verification to server
					if (App.checkNetAndLogin()) {
						AccountVerifier.getInstance().checkVerifyCode(activity.phone,
								activity.codeInput.getText().toString().trim(), false);
						SoftInputHelper.hideSoftInput(activity);
						activity.showLoading();
					}
					// This break leaves the do-while, so no password checks run while
					// codeNotVerified is true.
					break;
				}
				// Safety check: password needs to have at least 6 characters
				if (activity.passwordInput.getText().toString().trim().length() < 6) {
					ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_password_too_short));
					activity.passwordInput.requestFocus();
					return;
				}
				// Password blacklist check
				String passcode = activity.passwordInput.getText().toString().trim();
				// Besides the literal "123456", onGrabSuccess decides whether the trimmed password
				// is rejected as too simple.
				if (passcode.equals("123456") || activity.onGrabSuccess(passcode)) {
					ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_pwd_too_simple));
					activity.passwordInput.requestFocus();
					return;
				}
				// Safety check: repeated password needs to have at least 6 characters
				if (activity.confirmPasswordInput.getText().toString().trim().length() < 6) {
					ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_change_pwd_confirm_pwd_error));
					activity.confirmPasswordInput.requestFocus();
					return;
				}
				// Check if password matches repeated password
				if (!activity.passwordInput.getText().toString().trim()
						.equals(activity.confirmPasswordInput.getText().toString().trim())) {
					ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_change_pwd_new_pwd_not_confirm));
					return;
				}
				// Submit password change to server
				if (App.checkNetAndLogin()) {
					SoftInputHelper.hideSoftInput(activity);
					activity.showLoading();
					// The reset reuses the SMS code still in codeInput, so that field must keep
					// the verified code.
					AccountVerifier.getInstance().resetPasswordByPhone(activity.phone,
							activity.codeInput.getText().toString().trim(),
							activity.passwordInput.getText().toString().trim());
				}
			} while (false);
			break;
		}
	}
}
