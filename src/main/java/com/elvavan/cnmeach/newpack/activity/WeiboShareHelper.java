package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;

import com.sina.weibo.sdk.api.share.j;

import net.calnovan.ServerSetting;

import sina.WeiboPrefs;

/**
 * Weibo sharing of the invite screen, through the activity's Weibo share API: the request goes
 * out with the app's auth info and the stored token, and the reply comes back as a new intent.
 */
class WeiboShareHelper {

	static void handleResponse(Intent intent, InviteUserActivity activity) {
		activity.weiboShareApi.a(intent, activity);
	}

	static void sendRequest(InviteUserActivity activity, j request) {
		com.sina.weibo.sdk.a.a_2 authInfo = new com.sina.weibo.sdk.a.a_2(activity, "YOUR_WEIBO_APP_KEY",
				ServerSetting.url("http://www.app-home.example"),
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		com.sina.weibo.sdk.a.b_2 token = WeiboPrefs.readToken(activity);
		String tokenValue = "";
		if (token != null) {
			tokenValue = token.c();
		}
		activity.weiboShareApi.a(activity, request, authInfo, tokenValue, null);
	}
}
