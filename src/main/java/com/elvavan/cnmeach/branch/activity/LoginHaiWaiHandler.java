/*
 * Runs NewPageLoginHaiWai's login UI steps on the handler's looper, chosen by message code: 4
 * shows loading, 5 is the login timeout, 6 a failure carrying an optional error string, 7 success
 * and navigation away, 8 hides loading and cancels pending messages. The owner's receivers post
 * these codes.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.GuideActivity;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class LoginHaiWaiHandler extends Handler {
	final NewPageLoginHaiWai owner;
	LoginHaiWaiHandler(NewPageLoginHaiWai message) {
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
			// A failure clears the pending 30-second timeout so it cannot also toast later.
			owner.handler.removeMessages(5);
			if(msg.obj == null){
				ToastUtil.getInstance().showCenterToast(owner.getString(R.string.string_login_fail_no_auth));
				break;
			}
			
			String error = (String)msg.obj;
			// Only the two forbidden codes and "retryfailed" become a dialog; any other string,
			// like a null obj, gets the generic no-auth toast.
			if("deviceid-forbiddened".equals(error) || "account-forbiddened".equals(error)){
				error = owner.getString(R.string.TxtLoginFailForbidened);
			}else if("retryfailed".equals(error)){
				error = owner.getString(R.string.string_retry_auth_failed_for_5_times);
			}else{
				ToastUtil.getInstance().showCenterToast(owner.getString(R.string.string_login_fail_no_auth));
				break;
			}
			NewPageLoginHaiWai.callShowErrorDialog(owner,error);
			break;
		case 7:
			owner.hideLoading();
			owner.handler.removeMessages(5);
			SoftInputHelper.hideSoftInput(owner);
			
			Intent intent = new Intent();
			// Not first run, or first run with the guide off, opens MainActivity with first=true;
			// only first run with the guide on opens GuideActivity.
			if (!App.firstRunFlag) {
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(owner, MainActivity.class);
				intent.putExtra("first", true);
			} else {
				if (App.showGuide) {
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.setClass(owner, GuideActivity.class);
					
				} else{
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.setClass(owner, MainActivity.class);
					intent.putExtra("first", true);
				}
			}
			
			owner.startActivityWithAnim(intent);
			// The in-progress flag is cleared after the next screen starts, then this screen
			// finishes.
			App.loginInProgress = false;
			owner.finish();
			break;
		case 8:
			owner.hideLoading();
			owner.cancelPendingMessages();
			break;
			
		default:
			break;
		}
	}
}
