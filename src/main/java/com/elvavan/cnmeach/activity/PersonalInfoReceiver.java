/*
 * Updates the personal info page from two broadcasts. The extra-info result refreshes the user
 * info, the voice section and the interests. An email-bind success marks the session and shows a
 * top toast. Other actions and a null intent are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

/**
 * 个人信息广播接收器
 * 监听个人信息页面相关的广播消息，如获取用户信息的结果、邮箱绑定成功等。
 * 根据广播类型更新用户界面或提示信息。
 */
class PersonalInfoReceiver extends BroadcastReceiver {
	final PersonalInfo infoPage;

	PersonalInfoReceiver(PersonalInfo info) {
		super();
		infoPage = info;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if (action.equals(NotifyActions.getMyExtraInfomation)) {
				// The loaded flag is set and loading hidden before the refreshes, so both hold
				// even if a refresh throws. An exception skips the remaining refreshes and is only
				// printed.
				infoPage.extraInfoLoaded = true;
				infoPage.hideLoading();
				try {
					infoPage.refreshUserInfo();
					infoPage.refreshVoiceUi(App.Session);
					infoPage.updateInterests();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (action.equals(NotifyActions.notifyBindEmailSuccess)) {
				App.Session.setEmailBound(1);
				infoPage.updateEmailBind();
				ToastUtil.getInstance().showCustomTopToast(infoPage.getString(R.string.string_email_sucees));
			}
		}
	}
}
