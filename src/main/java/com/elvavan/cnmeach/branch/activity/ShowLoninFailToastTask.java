/*
 * Shows the generic no-auth login failure toast, reading the string through the QQ auth listener's
 * owning NewPageLonin.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ShowLoninFailToastTask implements Runnable {
	final QqLoninAuthListener owner;
	ShowLoninFailToastTask(QqLoninAuthListener loginCallback) {
		this.owner = loginCallback;
	}

	@Override
	public void run() {
		ToastUtil.getInstance().showCenterToast(owner.owner.getString(R.string.string_login_fail_no_auth));
	}
}
