/*
 * On confirm, asks AccountVerifier for a phone check on the trimmed account text, moves focus to
 * the verification code field and closes the dialog.
 */
package com.elvavan.cnmeach.activity;

import android.app.Dialog;
import android.view.View;

import net.calnovan.AccountVerifier;

class DialogConfirmClickListener2 implements View.OnClickListener {
	final PageLogin loginPage;
	final Dialog dialog;

	DialogConfirmClickListener2(PageLogin login, Dialog dialog) {
		loginPage = login;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AccountVerifier.getInstance().requestPhoneCheck(loginPage.accountEdit.getText().toString().trim());
		loginPage.verifyCodeEdit.requestFocus();
		dialog.dismiss();
	}
}
