/*
 * Submits the typed check code from the login page's popup. A non-empty code is broadcast, and the
 * popup switches from the input layout to a loading layout that echoes the code; an empty code
 * only raises a bottom toast.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class CheckCodeClickListener2 implements View.OnClickListener {
	final PageLogin loginPage;

	CheckCodeClickListener2(PageLogin login) {
		loginPage = login;
	}

	@Override
	public void onClick(View v) {
		// The text is also kept in the shared textBuffer field, and the emptiness check reads that
		// field.
		loginPage.textBuffer = loginPage.checkCodeEdit.getText().toString();
		if (!StringUtils.isEmpty(loginPage.textBuffer)) {
			loginPage.broadcastVerifyCode(loginPage.checkCodeEdit.getText().toString());
			loginPage.checkCodeTitle.setText(loginPage.getString(R.string.string_is_check_code));
			loginPage.writeCodeLayout.setVisibility(View.GONE);
			loginPage.checkCodeLoadingLayout.setVisibility(View.VISIBLE);
			loginPage.checkCodeResultText.setText(loginPage.checkCodeEdit.getText().toString());
		} else {
			ToastUtil.getInstance().showBottomToast(loginPage.getString(R.string.string_is_check_code_is_null));
		}
	}
}
