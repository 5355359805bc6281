/*
 * Handles the two broadcasts that answer a login or registration attempt on NewPageLoginHaiWai. A
 * third-party login result either hands the token to the owner's password path when no uid came
 * back, or clears the app-wide logoff and offline flags, fills the current account, broadcasts the
 * connect-to-server action and arms a 30-second timeout. A validation result reports an analytics
 * event and maps its numeric code to a toast or a failure dialog. Any other action has no effect.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

class LoginHaiWaiAccountReceiver extends BroadcastReceiver {
	final NewPageLoginHaiWai owner;
	LoginHaiWaiAccountReceiver(NewPageLoginHaiWai login) {
		this.owner = login;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent==null) {
			return;
		}
		String action = intent.getAction();

		if (action.equals(NotifyActions.thirdPartLoginResult)) {
			// Any pending timeout from an earlier attempt is dropped before this result is
			// handled, so it cannot fire during this one.
			owner.handler.removeMessages(5);
			String thirdUid = intent.getStringExtra("uid");
			String token = intent.getStringExtra("password");
			// 没有uid时
			if (thirdUid==null||"".equals(thirdUid)) {
				// Message 8 hides the loading view and cancels pending handler messages before the
				// token is passed on.
				owner.handler.sendEmptyMessage(8);
				NewPageLoginHaiWai.callHandleLoginSuccess(owner,token);

				// 统计
				String type = "qq";
				// Login types other than 4, 5 and 6 keep the default "qq", so type 0 is also
				// reported as qq with code "1".
				switch (owner.loginType) {
				case 4:
					type = "sina";
					break;
				case 5:
					type = "qq";
					break;
				case 6:
					type = "weixin";
					break;
				}
				owner.reportLoginEvent(type, "1");
				return;
			}else{
				App.thirdPartAvatarUrl = null;
				Intent i = new Intent();
				App.logoffFlag = false;
				// The cleared logoff flag is written both to the session store and to preferences,
				// so both read false afterwards.
				App.sessionStore.setUserLogoff(App.logoffFlag);
				App.preferences.edit().putBoolean("isUserLogoff",
						App.logoffFlag).commit();
				App.kickedOffline = false;

				App.reconnectBlocked = false;
				i.setAction(NotifyActions.actionConnectToXmppServer);
				
				// The uid becomes the account's user id and the token its password; they are set
				// before the connect broadcast goes out.
				App.currentAccount.setLoginType(owner.loginType);
				App.currentAccount.setUserId(thirdUid);
				App.currentAccount.setPassword(token);
				
				owner.sendBroadcast(i);
				// If nothing removes it within 30 * 1000 = 30000 ms, message 5 hides loading and
				// shows the timeout toast.
				owner.handler.sendEmptyMessageDelayed(5, 30 * 1000);
			}

			return;
		}
		if (action.equals(NotifyActions.notifyCheckVitedateCodeInfo)) {

		} else if (action.equals(NotifyActions.getCheckEmailValidationResult)) {
			// A missing result extra reads as -1, which is not 1 and has no case, so it ends in
			// the unknown-failure dialog showing -1.
			int result = intent.getIntExtra("result", -1);

			if (result != 1) {
				owner.hideLoading();
			}
			ArrayList<UserInfo2> accounts = (ArrayList<UserInfo2>) intent.getSerializableExtra("accounts");
			String type ="meach";
			// Unlike the third-party branch, type 0 and any unlisted type are reported as "meach".
			switch(owner.loginType){
			case 0:
				type = "meach";
				break;
			case 4:
				type = "sina";
				break;
			case 5:
				type = "qq";
				break;
			case 6:
				type = "weixin";
				break;
			
			}
			owner.reportLoginEvent(type, "2");
			switch (result) {

			// Code 501 shows nothing: no toast and no dialog.
			case 501:

				break;
			case 505:
				ToastUtil.getInstance().showCenterToast(owner.getString(R.string.string_out_off_register_limit));

				break;
			case 506:
				ToastUtil.getInstance().showCenterToast(owner.getString(R.string.string_register_error_506));

				break;
			case 507:
				ToastUtil.getInstance().showCenterToast(owner.getString(R.string.string_verification_error));

				break;
			case 508:
				ToastUtil.getInstance().showCenterToast(owner.getString(R.string.TxtPhoneHasBeenRegister));

				break;
			case 509:
				ToastUtil.getInstance().showCenterToast(owner.getString(R.string.TxtPhoneVerifyCodeError));

				break;
			case 510:	
				ToastUtil.getInstance().showCenterToast(owner.getString(R.string.TxtEnterCorrectPhoneNumber));

				break;
			case 511:
				ToastUtil.getInstance().showCenterToast(owner.getString(R.string.TxtRegisterIpLimit));

				break;
			case 513:		// 账户已封号
				owner.showRegisterFailDialog(owner.getString(R.string.TxtLoginFailForbidened), "");
				break;
			// Codes 514 and 515 share one dialog; when accounts are supplied, the title gets an
			// extra line and each account adds a line of user id, space and nickname, so two
			// accounts give two lines.
			case 514:
			case 515:
				String title = owner.getString(R.string.TxtRegisterImeiUUidLimit);
				String description = "";
				if (accounts != null && accounts.size() > 0) {
					title += owner.getString(R.string.TxtRegisterImeiUUidLimitInfo);
					for (UserInfo2 userInfo2 : accounts) {
						String accountInfo = userInfo2.getUserId() + " " + userInfo2.getNickname();
						description += accountInfo + "\n";
					}
				}
				owner.showRegisterFailDialog(title, description);
				break;
				
			case 516:
				ToastUtil.getInstance().showCenterToast(owner.getString(R.string.TxtRegisterIpLimit));
				break;
			// Unlisted codes, including 1 and -1, are formatted into the unknown-failure string.
			default:
				owner.showRegisterFailDialog(owner.getString(R.string.TxtRegisterFailUnkown, result),"");
				break;
			}

		}
	}

}
