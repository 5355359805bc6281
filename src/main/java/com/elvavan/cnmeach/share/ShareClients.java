/*
 * Holds the QQ and WeChat SDK clients. createTencent builds a new QQ client on every call and
 * replaces the static one. getWxApi creates the WeChat client once from the application context
 * and reuses it.
 */
package com.elvavan.cnmeach.share;

import android.app.Activity;

import com.elvavan.cnmeach.App;
import qqauth.QQLoginManager;
import wechat.WeChatApi;

public final class ShareClients {

	private static WeChatApi wxApi;

	public static QQLoginManager tencent;

	public ShareClients() {

	}

	public static QQLoginManager createTencent(Activity activity) {
		tencent = new QQLoginManager(activity, "YOUR_QQ_APP_ID", "all");
		return tencent;
	}

	public static WeChatApi getWxApi() {
		if (wxApi == null) {
			wxApi = new WeChatApi(App.appContext, "YOUR_WECHAT_APP_ID");
		}
		return wxApi;
	}

}
