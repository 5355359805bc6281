/*
 * Keeps the state of one Weibo login for an Activity and shares its package-private fields with
 * WeiboAuthCallback and WeiboRequestListener, which fill in accessToken and authRequest and report
 * through loginCallback. setLoginCallback stores the callback and hands ssoHandler a new
 * WeiboAuthCallback, so it must be called before any result arrives; the host Activity's
 * onActivityResult data reaches ssoHandler through forwardActivityResult.
 */
package sina;

import android.app.Activity;
import android.content.Intent;

public class WeiboLoginManager {

    Activity activity;
    private com.sina.weibo.sdk.a.a_2 authInfo;
    private com.sina.weibo.sdk.a.a.a_2 ssoHandler;
    WeiboLoginCallback loginCallback;
    com.sina.weibo.sdk.d.c_2 authRequest;
    com.sina.weibo.sdk.net.h requestListener;
    com.sina.weibo.sdk.a.b_2 accessToken;

    public WeiboLoginManager(Activity inactivity) {
        requestListener = new WeiboRequestListener(this);
        activity = inactivity;
        authInfo = new com.sina.weibo.sdk.a.a_2(inactivity, "YOUR_WEIBO_APP_KEY", "http://www.app.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        ssoHandler = new com.sina.weibo.sdk.a.a.a_2(inactivity, authInfo);
    }

    public void setLoginCallback(WeiboLoginCallback callback) {
        loginCallback = callback;
        ssoHandler.a(new WeiboAuthCallback(this));
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.a(requestCode, resultCode, data);
        }
    }

}
