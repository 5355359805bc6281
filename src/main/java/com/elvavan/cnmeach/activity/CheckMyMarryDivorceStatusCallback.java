/*
 * Opens one of two divorce dialogs from a choice index: 0 opens the normal dialog and 1 the forced
 * one. Either opens only when marryInfo's age is 0, its website is blank, or its website equals
 * the session user's jid. Otherwise a fail toast specific to that choice is shown.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class CheckMyMarryDivorceStatusCallback implements IndexListener {
	final CheckMyMarryHomeActivity activity;

	CheckMyMarryDivorceStatusCallback(CheckMyMarryHomeActivity checkMyMarryHomeActivity) {
		this.activity = checkMyMarryHomeActivity;
	}

	@Override
	public void onIndexChanged(int index) {
		// marryInfo must already be set, since it is read without a null check. Any index other
		// than 0 or 1 does nothing. For example, age 1 with website set to another jid gives the
		// toast, not a dialog.
		switch (index) {
		case 0:
			if (this.activity.marryInfo.getAge() == 0) {
				this.activity.showDivorceDialog();
			} else if (StringUtils.isBlank(this.activity.marryInfo.getWebsite())) {
				this.activity.showDivorceDialog();
			} else if (this.activity.marryInfo.getWebsite().equals(App.Session.getJid())) {
				this.activity.showDivorceDialog();
			} else {
				ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_divorce_status_request_fail));
				return;
			}
			break;
		case 1:
			if (this.activity.marryInfo.getAge() == 0) {
				this.activity.showForceDivorceDialog();
			} else if (StringUtils.isBlank(this.activity.marryInfo.getWebsite())) {
				this.activity.showForceDivorceDialog();
			} else if (this.activity.marryInfo.getWebsite().equals(App.Session.getJid())) {
				this.activity.showForceDivorceDialog();
			} else {
				ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_force_divorce_status_request_fail));
			}
		}

	}
}
