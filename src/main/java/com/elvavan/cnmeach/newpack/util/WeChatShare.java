/*
 * Shares an image and text to WeChat chat or timeline. shareToWeChat shows a two-item chooser
 * whose listener calls dispatchShare with the tapped index, while sendImageToWeChat goes straight
 * to index 0. dispatchShare checks for the WeChat package on every call. If the package is absent,
 * it shows a yes/no prompt whose yes opens the download page instead of sharing.
 */
package com.elvavan.cnmeach.newpack.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.elvavan.cnmeach.App;
import wechat.WeChatApi;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.duimianduixiang.R;

/**
 * Shares content to WeChat.
 */
public class WeChatShare {

    public static void shareToWeChat(Activity activity, String imageUrl, String text, WeChatApi callback) {
        // Item order fixes the share index: position 0 is chat and 1 is timeline, as dispatchShare
        // expects.
        String[] items = new String[]{
                activity.getString(R.string.share_weixin),
                activity.getString(R.string.share_weixin_friends)
        };
        CustomDialog dialog = new CustomDialog(activity, true, false,
                activity.getString(R.string.share_to), items);
        dialog.setNegativeText(activity.getString(R.string.dialog_cancel));
        dialog.setNegativeListener(new ShareDialogDismissListener(dialog));
        dialog.setItemsListener(new ShareChoiceListener(dialog, imageUrl, text, callback, activity));
        dialog.show();
    }

    public static void sendImageToWeChat(WeChatApi callback, Activity activity, String imageUrl, String text) {
        dispatchShare(0, imageUrl, text, callback, activity);
    }

    /**
     * Indices other than 0 and 1 match no case and do nothing.
     */
    static void dispatchShare(int index, String imageUrl, String text, WeChatApi callback, Activity activity) {
        switch (index) {
            case 0:
                if (isWeChatInstalled()) {
                    // The app name is the share title; the text and image URL come from the
                    // caller.
                    callback.shareToSession(activity.getString(R.string.app_name), text, imageUrl, null, 150, 150);
                } else {
                    showInstallDialog(activity);
                }
                break;
            case 1:
                if (isWeChatInstalled()) {
                    callback.shareToTimeline(activity.getString(R.string.app_name), text, imageUrl, null, 150, 150);
                } else {
                    showInstallDialog(activity);
                }
                break;
        }
    }

    /**
     * Yes/no prompt: no only closes it, and yes opens the download page through
     * OpenWeChatListener.
     */
    private static void showInstallDialog(Activity activity) {
        CustomDialog dialog = new CustomDialog(
                activity, true, false,
                activity.getString(R.string.home_dialog_title),
                activity.getString(R.string.weixin_install));
        dialog.setNegativeText(activity.getString(R.string.no));
        dialog.setNegativeListener(new InstallDialogDismissListener(dialog));
        dialog.setPositiveText(activity.getString(R.string.yes));
        dialog.setPositiveListener(new OpenWeChatListener(activity));
        dialog.show();
    }

    public static void openWeChatDownload(Activity activity) {
        Uri uri = Uri.parse("http://weixin.qq.com");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

    private static boolean isWeChatInstalled() {
        // Uses the application context, so the check needs no activity.
        PackageManager pm = App.appContext.getPackageManager();
        ApplicationInfo weChatInfo = null;
        try {
            weChatInfo = pm.getApplicationInfo("com.tencent.mm", 8192);
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        // A NameNotFoundException leaves weChatInfo null, which reads as not installed.
        return weChatInfo != null;
    }
}
