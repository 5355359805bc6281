/*
 * Opens web pages for the app, usually by packing a URL and title into an ApiResult, attaching it
 * to an Intent as the "config" extra and starting WebViewActivity. The URL travels in the result's
 * errorMessage field. Several methods build the URL from App.debugConfig.baseUrl plus a path, a
 * "?lan=" language query and a "#" fragment. Others append an account suffix, or use fixed payment
 * URLs resolved through ServerSetting. Methods that check App.openLinksInApp send the URL to an
 * external ACTION_VIEW intent when it is false, and the rest always open in-app.
 */
package com.elvavan.cnmeach.newpack.util;

import net.calnovan.ServerSetting;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.duimianduixiang.R;

import java.util.HashMap;
import java.util.Map;

import net.dalrira.ApiResult;

public class WebViewLauncher {

    /**
     * Bank transfer page; openBankPage appends "/<language>/android" to it.
     */
    private static final String BANK_URL = ServerSetting.url("http://m.app.example/paysetting/bank/index");

    /**
     * Order matters: openPayPage indexes this array directly, from 0 to 3.
     */
    private static final String[] PAY_URLS = new String[]{
            ServerSetting.url("http://m.app.example/paysetting/paypal"),
            ServerSetting.url("http://m.app.example/paysetting/billpay"),
            ServerSetting.url("http://m.app.example/paysetting/otherpay"),
            ServerSetting.url("http://m.app.example/paysetting/taobao")
    };

    /**
     * Created lazily on the first getInstance call and shared afterwards; the class keeps no
     * per-instance state.
     */
    private static WebViewLauncher instance;

    /**
     * Account suffix "<username>/<token>/android/1.0.1", where substring(1) drops the leading V of
     * the version string. It reads App.currentAccount directly, so a current account must be set.
     */
    private String buildVersionSuffix() {
        return App.currentAccount.getUsername() + "/" + App.currentAccount.getToken() + "/android/" + "V1.0.1".substring(1);
    }

    public static WebViewLauncher getInstance() {
        if (instance == null) {
            instance = new WebViewLauncher();
        }
        return instance;
    }

    public void openPlayPage(BaseActivity activity, int pageId) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        result.setTitle(activity.getString(R.string.txt_play_meach));
        // With pageId 7 and language en, the URL is baseUrl followed by "7?lan=en#7"; the page id
        // appears both as the path and as the fragment.
        result.setErrorMessage(App.debugConfig.baseUrl + pageId + "?lan=" + App.getLanguage() + "#" + pageId);
        intent.putExtra("config", result);
        // When in-app links are off, the prepared WebViewActivity intent is replaced by an
        // ACTION_VIEW intent for the same URL, so another app handles it and the title is not
        // used.
        if (App.openLinksInApp) {
            activity.startActivityWithAnim(intent);
        } else {
            Uri uri = Uri.parse(result.getErrorMessage());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    public void openUrl(BaseActivity activity, String url) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        result.setTitle(activity.getString(R.string.txt_play_meach));
        // The URL is used unchanged, with no language query or fragment added.
        result.setErrorMessage(url);
        intent.putExtra("config", result);
        if (App.openLinksInApp) {
            activity.startActivityWithAnim(intent);
        } else {
            Uri uri = Uri.parse(result.getErrorMessage());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    public void openUrlFromCurrentActivity(String fragment) {
        // The launching activity comes from ActivityTracker instead of a parameter, so this works
        // from code that holds no activity reference.
        BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        result.setTitle(activity.getString(R.string.txt_play_meach));
        // Same URL shape as openPlayPage with a string segment: "help" with language en gives
        // baseUrl + "help?lan=en#help".
        result.setErrorMessage(App.debugConfig.baseUrl + fragment + "?lan=" + App.getLanguage() + "#" + fragment);
        intent.putExtra("config", result);
        if (App.openLinksInApp) {
            activity.startActivityWithAnim(intent);
        } else {
            Uri uri = Uri.parse(result.getErrorMessage());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    public void openPlayPageOptional(BaseActivity activity, int pageId, boolean openSpecificPage) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        result.setTitle(activity.getString(R.string.txt_play_meach));
        // true puts pageId in the path as openPlayPage does; false leaves the path at baseUrl and
        // keeps pageId only in the fragment, e.g. "?lan=en#7".
        if (openSpecificPage) {
            result.setErrorMessage(App.debugConfig.baseUrl + pageId + "?lan=" + App.getLanguage() + "#" + pageId);
        } else {
            result.setErrorMessage(App.debugConfig.baseUrl + "?lan=" + App.getLanguage() + "#" + pageId);
        }
        intent.putExtra("config", result);
        if (App.openLinksInApp) {
            activity.startActivityWithAnim(intent);
        } else {
            Uri uri = Uri.parse(result.getErrorMessage());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    public void openUrlVariant(BaseActivity activity, String pageId) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        result.setTitle(activity.getString(R.string.txt_play_meach));
        // Same as openPlayPage except that the page id is a String.
        result.setErrorMessage(App.debugConfig.baseUrl + pageId + "?lan=" + App.getLanguage() + "#" + pageId);
        intent.putExtra("config", result);
        if (App.openLinksInApp) {
            activity.startActivityWithAnim(intent);
        } else {
            Uri uri = Uri.parse(result.getErrorMessage());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    public void openUrlWithFragment(BaseActivity activity, String baseUrlPath, String fragment) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        result.setTitle(activity.getString(R.string.txt_play_meach));
        // Path and fragment are independent here: "shop" and "top" give baseUrl +
        // "shop?lan=en#top".
        result.setErrorMessage(App.debugConfig.baseUrl + baseUrlPath + "?lan=" + App.getLanguage() + "#" + fragment);
        intent.putExtra("config", result);
        if (App.openLinksInApp) {
            activity.startActivityWithAnim(intent);
        } else {
            Uri uri = Uri.parse(result.getErrorMessage());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    public void openUrlPlain(BaseActivity activity, String url) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        result.setTitle(activity.getString(R.string.txt_play_meach));
        // Same behaviour as openUrl: the URL passes through unchanged, and openLinksInApp still
        // decides between in-app and external.
        result.setErrorMessage(url);
        intent.putExtra("config", result);
        if (App.openLinksInApp) {
            activity.startActivityWithAnim(intent);
        } else {
            Uri uri = Uri.parse(result.getErrorMessage());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    public void openPointsPage(BaseActivity activity) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        result.setTitle(activity.getString(R.string.string_dating_free_buy_points));
        String suffix = buildVersionSuffix();
        // The suffix is appended with no separator, so pointsUrl has to end in its own slash. This
        // page always opens in-app, whatever openLinksInApp says.
        result.setErrorMessage(App.debugConfig.pointsUrl + suffix);
        intent.putExtra("config", result);
        activity.startActivityWithAnim(intent);
    }

    public void openTitledUrl(BaseActivity activity, String title, String url, boolean appendSuffix) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        result.setTitle(title);
        String finalUrl = url;
        // When appendSuffix is true, a slash is added only if the URL lacks one, so ".../page" and
        // ".../page/" both become ".../page/<suffix>"; when it is false the URL is used as given.
        if (appendSuffix) {
            if (finalUrl.endsWith("/")) {
                finalUrl = finalUrl + buildVersionSuffix();
            } else {
                String suffix = buildVersionSuffix();
                finalUrl = finalUrl + "/" + suffix;
            }
        }
        result.setErrorMessage(finalUrl);
        intent.putExtra("config", result);
        activity.startActivityWithAnim(intent);
    }

    public void openUrlWithSuffix(BaseActivity activity, String url) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        // Same suffix rule as openTitledUrl, but no title is set on the result.
        String finalUrl = url;
        if (finalUrl.endsWith("/")) {
            finalUrl = finalUrl + buildVersionSuffix();
        } else {
            String suffix = buildVersionSuffix();
            finalUrl = finalUrl + "/" + suffix;
        }
        result.setErrorMessage(finalUrl);
        intent.putExtra("config", result);
        activity.startActivityWithAnim(intent);
    }

    /** The "become a promoter" page of the signed-in user (AppConfig.spreadUrl). */
    public void openPromoterPage(BaseActivity activity) {
        openUrlWithSuffix(activity, App.debugConfig.spreadUrl);
    }

    public void openBankPage(BaseActivity activity) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        result.setTitle(activity.getString(R.string.string_recharge_remit_pay));
        // With language en this gives BANK_URL + "/en/android".
        result.setErrorMessage(BANK_URL + "/" + App.getLanguage() + "/android");
        intent.putExtra("config", result);
        activity.startActivityWithAnim(intent);
    }

    public void openPayPage(BaseActivity activity, int payIndex) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        String url;
        // Indices 0 to 3 pick the matching PAY_URLS entry, and any other value falls back to index
        // 0. No title is set for payment pages.
        switch (payIndex) {
            case 0:
                url = PAY_URLS[0];
                break;
            case 1:
                url = PAY_URLS[1];
                break;
            case 2:
                url = PAY_URLS[2];
                break;
            case 3:
                url = PAY_URLS[3];
                break;
            default:
                url = PAY_URLS[0];
                break;
        }
        result.setErrorMessage(url);
        intent.putExtra("config", result);
        activity.startActivityWithAnim(intent);
    }

    public void openUrlWithParams(BaseActivity activity, String url, String title) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        // A null or empty title leaves the result's title unset.
        if (!TextUtils.isEmpty(title)) {
            result.setTitle(title);
        }
        result.setErrorMessage(url);
        // Unlike the suffix methods, account details travel as extras on the result rather than in
        // the URL. Each call gets a new id from RandomStringGenerator, and version is "1.0.1"
        // after the V is dropped.
        Map<String, Object> extras = new HashMap();
        extras.put("id", RandomStringGenerator.getInstance().nextId(10));
        extras.put("username", App.currentAccount.getUsername());
        extras.put("token", App.currentAccount.getToken());
        extras.put("language", App.getLanguage());
        extras.put("os", "android");
        extras.put("version", "V1.0.1".substring(1));
        result.setExtras(extras);
        intent.putExtra("config", result);
        activity.startActivityWithAnim(intent);
    }

    public void openSettingPage(BaseActivity activity, String settingType) {
        Intent intent = new Intent();
        ApiResult result = new ApiResult();
        intent.setClass(activity, WebViewActivity.class);
        String baseUrl = App.imageServerConfig.getBaseUrl();
        String finalUrl = baseUrl;
        // Adds a slash only when it is missing, so ".../cfg" and ".../cfg/" both give
        // ".../cfg/<settingType>".
        if (!finalUrl.endsWith("/")) {
            finalUrl = finalUrl + "/";
        }
        result.setErrorMessage(finalUrl + settingType);
        intent.putExtra("config", result);
        activity.startActivityWithAnim(intent);
    }
}
