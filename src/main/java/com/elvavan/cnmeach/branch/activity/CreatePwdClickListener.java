package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.calnovan.AccountVerifier;

class CreatePwdClickListener implements View.OnClickListener {
	final CreatePwdActivity activity;

	CreatePwdClickListener(CreatePwdActivity activity) {
		this.activity = activity;
	}

	/**
	 * Checks run in order and stop at the first failure. All of them use the trimmed text, so "
	 * abc  " counts as 3 characters, and a password of only spaces counts as empty.
	 */
	@Override
	public void onClick(View view) {
		// If password text is empty, then reject submission
		if (activity.passwordEdit.getText().toString().trim().length() == 0) {
			ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_please_enter_password));
			activity.passwordEdit.requestFocus();
		}
		// If password has less than 6 characters, then reject submission
		else if (activity.passwordEdit.getText().toString().trim().length() < 6) {
			ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_password_too_short));
			activity.passwordEdit.requestFocus();
		}
		// If password is weak, then reject submission
		else if (activity.passwordEdit.getText().toString().trim().equals("123456")
				|| activity.onGrabSuccess(activity.passwordEdit.getText().toString().trim())) {
			// "123456" is rejected here even if isSimplePassword would accept it.
			ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_pwd_too_simple));
			activity.passwordEdit.requestFocus();
		}
		// If all checks are passed, then send the password submission request
		else {
			// Submits only when every check passes, using the phone and code held by the activity
			// with true as the third argument.
			AccountVerifier.getInstance().checkVerifyCode(activity.phone, activity.code, true);
		}
	}
}
