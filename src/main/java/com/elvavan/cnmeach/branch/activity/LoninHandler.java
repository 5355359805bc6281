/*
 * Dispatches NewPageLonin's login UI steps by message code: 4 shows loading, 5 is the timeout
 * toast, 6 a failure with an optional error string, 7 success and leaving the screen, 8 hides
 * loading and cancels the timeout.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class LoninHandler extends Handler {
	final NewPageLonin owner;

	LoninHandler(NewPageLonin message) {
		this.owner = message;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4:
			owner.showLoading();
			break;
		case 5:
			owner.hideLoading();
			ToastUtil.getInstance().showCenterToast(owner.getString(R.string.string_login_time_out));
			break;
		case 6:
			owner.hideLoading();
			// Dropping message 5 stops the timeout toast from following this failure.
			owner.handler.removeMessages(5);
			if(msg.obj == null){
				ToastUtil.getInstance().showCenterToast(owner.getString(R.string.string_login_fail_no_auth));
				break;
			}
			
			String error = (String)msg.obj;
			// Only the two forbidden codes and "retryfailed" open a message dialog; a null or any
			// other string gives the generic no-auth toast.
			if("deviceid-forbiddened".equals(error) || "account-forbiddened".equals(error)){
				error = owner.getString(R.string.TxtLoginFailForbidened);
			}else if("retryfailed".equals(error)){
				error = owner.getString(R.string.string_retry_auth_failed_for_5_times);
			}else{
				ToastUtil.getInstance().showCenterToast(owner.getString(R.string.string_login_fail_no_auth));
				break;
			}
			owner.showMessageDialog(error);
			break;
		case 7:
			owner.hideLoading();
			owner.handler.removeMessages(5);
			SoftInputHelper.hideSoftInput(owner);
			// After navigating home, the union-login flag and the app-wide in-progress flag are
			// reset before the screen finishes.
			owner.navigateToHome();
			owner.unionLoginFlag = false;
			App.loginInProgress = false;
			owner.finish();
			break;
		case 8:
			owner.hideLoading();
			owner.cancelTimeoutMessages();
			break;

		default:
			break;
		}
	}
}
