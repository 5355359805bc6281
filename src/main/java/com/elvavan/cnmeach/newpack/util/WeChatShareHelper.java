package com.elvavan.cnmeach.newpack.util;

import android.app.Activity;

import com.elvavan.duimianduixiang.R;

import wechat.WeChatApi;

/**
 * Sends shares to WeChat through the app's WeChatApi: a chat share carries the app name as title,
 * the text as summary and an image (a local path or a URL), as newpack.util.WeChatShare's
 * sendImageToWeChat does. Thumbnails are 150 x 150.
 */
public class WeChatShareHelper {

    private static final int THUMB_SIZE = 150;

    public static void shareToWeChat(Activity activity, String content, String image, WeChatApi api) {
        api.shareToSession(activity.getString(R.string.app_name), content, image, null, THUMB_SIZE, THUMB_SIZE);
    }

    public static void sendImageToWeChat(WeChatApi api, Activity activity, String content, String imageUrl) {
        api.shareToSession(activity.getString(R.string.app_name), content, imageUrl, null, THUMB_SIZE, THUMB_SIZE);
    }
}
