/*
 * Receives QQ authorization outcomes for NewPageLoginHaiWai and reports each as a qq event;
 * success requests the QQ profile and sets login type 5.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import org.json.JSONObject;

import qqauth.LoginCallback;

class QqAuthListener implements LoginCallback {
	final NewPageLoginHaiWai owner;
	QqAuthListener(NewPageLoginHaiWai login) {
		this.owner = login;
	}

	@Override
	public void onComplete(JSONObject response, Object extra) {

	}

	@Override
	public void onSuccess() {
		owner.reportLoginEvent("qq", "7");
		owner.requestTencentUserInfo();
		owner.loginType = 5;

	}

	@Override
	public void onCancel() {
		owner.reportLoginEvent("qq", "8");
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		// With no network only a network toast is shown; otherwise code "6" is reported, a type-5
		// third-party broadcast is sent with the current thirdPartyUid, and the no-auth toast is
		// queued through runOnUiThread.
		if (!App.checkNetwork()) {
			ToastUtil.getInstance().showCenterToast(owner.getString(R.string.string_alipay_status_6002));
		} else {
			owner.reportLoginEvent("qq", "6");
			owner.sendThirdPartyBroadcast(5, owner.thirdPartyUid);

			owner.runOnUiThread(new ShowLoginFailToastTask(this));
		}
	}
}
