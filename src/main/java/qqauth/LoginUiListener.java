/*
 * Listener for QQLoginManager.requestUserInfo: a result is logged and passed to the callback's
 * onComplete as a JSONObject with null state, while errors and cancellation are only logged and
 * never reach the callback.
 */
package qqauth;

import com.elvavan.cnmeach.util.LogUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class LoginUiListener implements IUiListener {
    final QQLoginManager owner;
    final LoginCallback listener;

    LoginUiListener(final QQLoginManager owner, final LoginCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onError(final UiError e1) {
        LogUtil.logInfo("", "UiError " + e1.toString());
    }

    @Override
    public void onComplete(final Object o) {
        LogUtil.logInfo("", "onComplete " + o.toString());
        this.listener.onComplete((JSONObject) o, null);
    }

    @Override
    public void onCancel() {
        LogUtil.logInfo("", "onCancel ");
    }
}
