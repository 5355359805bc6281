/*
 * Fills WeiboLoginManager's fields from the callbacks the SDK invokes. If the token built from the
 * bundle passes its a() check, it is saved via WeiboPrefs, a request for its uid starts with
 * requestListener as the reply target, and onAuthSuccess follows; otherwise, or on an SDK
 * exception, onCancel is called, and the no-argument a() gives onError.
 */
package sina;

import android.os.Bundle;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class WeiboAuthCallback implements com.sina.weibo.sdk.a.c_2 {

    final WeiboLoginManager owner;

    WeiboAuthCallback(WeiboLoginManager weiboLoginManager) {
        owner = weiboLoginManager;
    }

    @Override
    public void a(Bundle bundle) {
        owner.accessToken = com.sina.weibo.sdk.a.b_2.a(bundle);
        if (owner.accessToken.a()) {
            WeiboPrefs.saveToken(owner.activity, owner.accessToken);
            // A non-numeric b() string makes parseLong throw before onAuthSuccess.
            long uid = Long.parseLong(owner.accessToken.b());
            owner.authRequest = new com.sina.weibo.sdk.d.c_2(owner.activity, "YOUR_WEIBO_APP_KEY", owner.accessToken);
            owner.authRequest.a(uid, owner.requestListener);
            owner.loginCallback.onAuthSuccess(owner.accessToken);
        } else {
            owner.loginCallback.onCancel();
        }
    }

    @Override
    public void a() {
        owner.loginCallback.onError();
    }

    @Override
    public void a(com.sina.weibo.sdk.c.c_2 e) {
        ToastUtil.getInstance().showCenterToast(owner.activity.getString(R.string.string_login_fail_no_auth));
        owner.loginCallback.onCancel();
    }
}
