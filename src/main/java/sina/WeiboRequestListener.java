/*
 * Answers the uid request started by WeiboAuthCallback: a non-empty response, converted by a_2.a,
 * goes to the owner's onDataLoaded, and a failure becomes onCancel.
 */
package sina;

import android.text.TextUtils;

class WeiboRequestListener implements com.sina.weibo.sdk.net.h {
    final WeiboLoginManager owner;

    WeiboRequestListener(WeiboLoginManager weiboLoginManager) {
        owner = weiboLoginManager;
    }

    @Override
    public void a(String response) {
        // An empty or null response calls nothing on loginCallback.
        if (!TextUtils.isEmpty(response)) {
            com.sina.weibo.sdk.d.a.a_2 sinaUserInfo = com.sina.weibo.sdk.d.a.a_2.a(response);
            owner.loginCallback.onDataLoaded(sinaUserInfo);
        }
    }

    @Override
    public void a(com.sina.weibo.sdk.c.c_2 exception) {
        owner.loginCallback.onCancel();
    }
}
