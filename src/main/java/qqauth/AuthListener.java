/*
 * Receives the QQ SDK's login or reauth result, copies openid and access token onto the owning
 * QQLoginManager, saves them with an absolute expiry time, and forwards each outcome to a
 * LoginCallback. Building one also makes its callback the manager's current listener, which
 * ReauthRunnable later reuses.
 */
package qqauth;

import android.util.Log;

import com.elvavan.cnmeach.util.LogUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import sina.WeiboPrefs;

class AuthListener implements IUiListener {
    final QQLoginManager owner;
    private LoginCallback listener;

    public AuthListener(final QQLoginManager owner, final LoginCallback listener) {
        this.owner = owner;
        this.listener = null;
        this.listener = listener;
        // Later reauths started by ReauthRunnable report to the callback stored here.
        this.owner.listener = listener;
    }

    @Override
    public void onCancel() {
        com.elvavan.cnmeach.util.LogUtil.logError("ITencent", "auth cancel");
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }

    @Override
    public void onError(final UiError e) {
        com.elvavan.cnmeach.util.LogUtil.logError("ITencent", "onError:code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
        if (this.listener != null) {
            this.listener.onError(e.errorCode, e.errorDetail);
        }
    }

    @Override
    public void onComplete(final Object o) {
        LogUtil.logInfo("ITencent", "onComplete");
        try {
            final JSONObject obj = (JSONObject) o;
            this.owner.openId = obj.getString("openid");
            this.owner.accessToken = obj.getString("access_token");
            final String expires = obj.getString("expires_in");
            Log.i("ITencent", String.format("openid: %s, expires_in : %s", new Object[]{this.owner.openId, expires}));
            final long nowTime = System.currentTimeMillis();
            // expires_in arrives in seconds and is stored as an absolute epoch-millisecond time,
            // e.g. "7776" at now = 1,000,000 ms gives "8776000"; QQLoginManager's constructor
            // compares this against the clock.
            final String expireIn = String.valueOf(Long.parseLong(expires) * 1000L + nowTime);
            WeiboPrefs.saveCredentials(this.owner.activity, this.owner.accessToken, expireIn, this.owner.openId);
            if (this.listener != null) {
                this.listener.onSuccess();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
