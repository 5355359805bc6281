/*
 * Result listener for uploads: onComplete reads ret from the JSON result, passing 0 to the
 * callback and posting a ReauthRunnable to the UI thread for 100030 when shouldReauth is set,
 * while other codes are dropped. Only onComplete is overridden, so errors and cancellation still
 * flow through TencentUiListener's handler.
 */
package qqauth;

import android.app.Activity;

import com.elvavan.cnmeach.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RetryAuthListener extends TencentUiListener {
    final QQLoginManager owner;
    String action;
    private Boolean shouldReauth;
    Activity activity;
    LoginCallback listener;

    public RetryAuthListener(final QQLoginManager owner, final String action, final boolean shouldReauth,
                             final Activity activity, final LoginCallback listener) {
        super(activity);
        this.action = "all";
        this.owner = owner;
        this.shouldReauth = false;
        this.action = action;
        this.shouldReauth = shouldReauth;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onComplete(final Object o) {
        handleResponse((JSONObject) o, null);
    }

    protected void handleResponse(final JSONObject response, final Object state) {
        try {
            final int ret = response.getInt("ret");
            if (ret == 100030) {
                // With shouldReauth false an expired token ends silently, with no callback.
                if (this.shouldReauth) {
                    final ReauthRunnable runnable = new ReauthRunnable(this);
                    this.activity.runOnUiThread(runnable);
                }
            } else if (ret == 0) {
                this.listener.onComplete(response, state);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.logError("debugtest", response.toString());
        }
    }
}
