/*
 * Thin wrappers over Android system services and intents: fetching the Wi-Fi and telephony
 * managers, opening this app's store page, starting a background send thread and opening a mail
 * composer. The store opener falls back to a web page when no market app handles the first intent.
 * The mail opener shows a toast when launching fails.
 */
package com.elvavan.cnmeach.newpack.util.file;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

public class SystemServiceUtil {
    public static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static void openAppMarket(BaseActivity activity) {
        // The market: scheme targets an installed store app. If none handles it,
        // ActivityNotFoundException leads to the web URL for the same package id.
        Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            activity.startActivityWithAnim(marketIntent);
        } catch (ActivityNotFoundException e) {
            activity.startActivityWithAnim(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void startBackgroundSend(Context context, String phone, String method) {
        // Starts a new thread on each call and returns without waiting for it.
        BackgroundSendThread obj = new BackgroundSendThread(context, phone, method);
        obj.start();
    }

    public static void sendEmail(Context context, String receiver, String cc, String content) {
        try {
            Uri uri = Uri.parse("mailto:" + receiver);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any exception from building or launching the mail intent shows a contact-us toast
            // and is logged.
            ToastUtil.getInstance().showBottomToast(context.getString(R.string.string_about_email_connection_us));
            e.printStackTrace();
        }
    }
}
