/*
 * Wraps the Tencent QQ SDK for one activity: the constructor restores saved credentials into the
 * SDK or starts a reauth when they have expired. login and reauthorize go through AuthListener,
 * which writes openId, accessToken and listener back onto this object. requestUserInfo and
 * uploadPic need a valid SDK session and use the r token manager built in the constructor. Images
 * given as http URLs are first cached locally, with ImageCacheCallback updating the shared
 * cachePath.
 */
package qqauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoadCallback;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoader;
import com.elvavan.cnmeach.newpack.view.cacheimage.CacheImageUtil;
import com.tencent.connect.b.r;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.Date;

import sina.WeiboPrefs;

public class QQLoginManager {
    /**
     * Comma-separated permissions used when the constructor receives a null scope.
     */
    private static final String SCOPE = "get_user_info,get_user_profile,add_share,add_topic,list_album,upload_pic,add_album";
    private static final String APPID = "YOUR_QQ_APP_ID";
    private String appId = APPID;
    Activity activity;
    private r tokenManager;
    Tencent tencent;
    String accessToken;
    String openId;
    LoginCallback listener;
    /**
     * Shared with ImageCacheCallback, which overwrites it when a download completes.
     */
    String cachePath = "";
    ImageLoadCallback imageCallback = new ImageCacheCallback(this);
    private com.tencent.connect.a_2 shareHelper;
    private String scope = SCOPE;

    public QQLoginManager(Activity activity, String appId, String scope) {
        if (appId == null || "".equalsIgnoreCase(appId)) {
            throw new IllegalArgumentException(
                    "You must specify your application ID when instantiating "
                            + "a Tencent object. See README for details.");
        } else {
            this.appId = appId;
            this.activity = activity;
            if (scope != null) {
                this.scope = scope;
            }
            String expires = (String) WeiboPrefs.loadCredentials(activity)
                    .get("expires_in");
            String openId = (String) WeiboPrefs.loadCredentials(activity).get(
                    "openid");
            String access_token = (String) WeiboPrefs.loadCredentials(activity)
                    .get("access_token");
            tencent = Tencent.createInstance(this.appId,
                    activity.getApplicationContext());
            tokenManager = r
                    .a(this.appId, activity.getApplicationContext());
            // Only a complete saved set of expiry, openid and token is restored; otherwise the SDK
            // starts with no session.
            if (!StringUtils.isBlank(expires) && !StringUtils.isBlank(openId)
                    && !StringUtils.isBlank(access_token)) {
                // The stored expiry is epoch milliseconds (see AuthListener), so this compares
                // remaining seconds, e.g. an expiry 5,000 ms in the past gives -5 and
                // reauthorizes; the listener field is still null here, so that reauth reports to
                // no callback but still saves new credentials.
                if ((Long.parseLong(expires) - System.currentTimeMillis()) / 1000 <= 0) {
                    reauthorize(this.activity, this.scope, listener);
                } else {
                    tencent.setOpenId(openId);
                    setToken(access_token, openId);
                    // The SDK takes the remaining lifetime in seconds, e.g. 90,000 ms left becomes
                    // "90".
                    tencent.setAccessToken(
                            access_token,
                            String.valueOf((Long.parseLong(expires) - System
                                    .currentTimeMillis()) / 1000));
                }
            }
        }
    }

    public String getOpenId() {
        return openId;
    }


    public void setToken(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }

    public void setListener(LoginCallback listener) {
        this.listener = listener;
    }

    public Tencent getTencent() {
        return tencent;
    }

    public boolean isLoggedIn() {
        return tencent.isSessionValid();
    }

    public void reauthorize(Activity activity, String scope,
                            LoginCallback listener) {
        tencent.reAuth(activity, scope, new AuthListener(this, listener));
    }

    /**
     * The host activity must forward its results here so the SDK can finish the login and reauth
     * screens it launched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (tencent != null) {
            tencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void logout(Activity activity) {
        tencent.logout(activity);
    }

    public void login(Activity activity, String scope, LoginCallback listener) {
        tencent.login(activity, scope, new AuthListener(this, listener));
    }

    public String getCachedImage(String url) {

        // The local path depends only on icons2Dir and the URL's file name, so the same URL always
        // maps to the same file.
        cachePath = App.icons2Dir + "/" + CacheImageUtil.getFileName(url);
        File sdCardFile = new File(cachePath);
        if (sdCardFile.exists()) {
            return cachePath;
        } else {
            // The download runs asynchronously and this returns the path before the file exists,
            // so callers must check for the file themselves.
            ImageLoader.download(activity, url, App.icons2Dir, CacheImageUtil.getFileName(url), imageCallback);
            return cachePath;
        }
    }

    /**
     * 检测是否已经获取过openId
     */
    private boolean checkTokenValid() {
        boolean result = false;
        if (tokenManager != null) {
            // Requires tokenManager.b() to be true and tokenManager.a().d() to be non-null; a null
            // tokenManager returns false without showing the toast.
            if (tokenManager.b() && tokenManager.a().d() != null) {
                result = true;
            } else {
                result = false;
            }

            if (!result) {
                Toast.makeText(App.appContext, "login and get openId first, please!", Toast.LENGTH_SHORT).show();
            }
        }
        return result;
    }

    public boolean requestUserInfo(Activity activity, String scope,
                                   boolean shouldReauth, final LoginCallback listener) {
        // false means only that there is no session; a failed token check still returns true with
        // no request sent.
        if (!isLoggedIn()) {
            return false;
        } else {
            if (checkTokenValid()) {
                LoginUiListener listener_userInfo = new LoginUiListener(this, listener);
                shareHelper = new com.tencent.connect.a_2(activity, tokenManager.a());
                shareHelper.a(listener_userInfo);
            }
            return true;
        }
    }

    /**
     * 上传图片
     */
    public boolean uploadPic(Activity activity, String aviatorUrl, Bundle params,
                             final LoginCallback listener) {
        if (!isLoggedIn()) {
            return false;
        } else {
            // Only http URLs are swapped for a local cache path. On the first call that file is
            // still downloading, so the upload fails to the listener instead of sending no file.
            if (aviatorUrl.startsWith("http://")) {
                aviatorUrl = getCachedImage(aviatorUrl);
                if (!new File(aviatorUrl).exists()) {
                    listener.onError(-1, "image not downloaded yet");
                    return true;
                }
            }
            // Reauthorizes with the upload_pic scope if the server answers ret 100030, and reports
            // a ret of 0 to the callback.
            RetryAuthListener listener_upload = new RetryAuthListener(this,
                    "upload_pic", true, activity, listener);
            String value = "QQ登陆SDK：UploadPic测试" + new Date();
            // params must be non-null; a missing photodesc passes null as the description.
            String photoDesc = params.getString("photodesc");
            // Every upload uses album id 0 and album permission 0.
            String albumID = "0";
            String albumPermission = "0";
            com.tencent.b.a_2 shareHelper = new com.tencent.b.a_2(activity,
                    tokenManager.a());
            shareHelper.a(aviatorUrl, photoDesc, null, albumID,
                    albumPermission, listener_upload);
            return true;
        }

    }
}
