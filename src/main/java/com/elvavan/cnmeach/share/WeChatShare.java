/*
 * Sends shares to WeChat through the shared WeChatApi client from ShareClients, leaving message
 * building to WeChatShareHelper. Each instance share path overwrites the static
 * WeChatApi.listener, which all instances share. setCallback followed by shareWebPage shares the
 * link held in BaseActivity.pendingLink. The static shareToWeChat sends an image without touching
 * the listener.
 */
package com.elvavan.cnmeach.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.WeChatShareHelper;
import com.elvavan.cnmeach.util.StringUtils;

import wechat.WeChatApi;

public class WeChatShare implements ShareHandler {
	private WeChatApi wxApi;

	public WeChatApi initWeChat(ShareListener sl) {
		wxApi = ShareClients.getWxApi();
		WeChatApi.listener = sl;
		return wxApi;
	}

	@Override
	public void shareLocalImage(Activity activity, String content, String imgLocalPath, boolean auth, ShareListener sl) {
		if (!StringUtils.isBlank(imgLocalPath)) {
		}
		wxApi = ShareClients.getWxApi();
		WeChatApi.listener = sl;
		// The local path is passed on as given, even when blank.
		WeChatShareHelper.shareToWeChat(activity, content, imgLocalPath, wxApi);
	}

	@Override
	public void shareImageUrl(Activity activity, String content, String imgUrl, boolean auth, ShareListener sl) {
		String finalImgUrl = "";
		// An empty or null URL falls back to the app's share image.
		if (TextUtils.isEmpty(imgUrl)) {
			finalImgUrl = ShareUtils.getMeachImageUrl();
		} else {
			finalImgUrl = imgUrl;
		}
		wxApi = ShareClients.getWxApi();
		WeChatApi.listener = sl;
		WeChatShareHelper.shareToWeChat(activity, content, finalImgUrl, wxApi);
	}

	@Override
	public void authorize(Activity activity, ShareListener sl) {
	}

	public static void shareToWeChat(Activity activity, String content, String imgUrl) {
		WeChatShareHelper.sendImageToWeChat(ShareClients.getWxApi(), activity, content, imgUrl);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * The listener hears the result of the next share made through this object.
	 */
	public WeChatShare setCallback(ShareListener sl) {
		// Calling this before shareWebPage sets the client and the listener together.
		wxApi = initWeChat(sl);
		return this;
	}

	/**
	 * Shares a web page to a WeChat chat: title, summary, the link kept by BaseActivity.pendingLink
	 * and the app's share image, with a thumbnail of the given size.
	 */
	public void shareWebPage(String title, String summary, int thumbWidth, int thumbHeight) {
		// Used when setCallback was not called first; the listener then stays as whatever was set
		// last.
		if (wxApi == null) {
			wxApi = ShareClients.getWxApi();
		}
		wxApi.shareToSession(title, summary, ShareUtils.getMeachImageUrl(),
				com.elvavan.cnmeach.activity.BaseActivity.pendingLink, thumbWidth, thumbHeight);
	}
}
