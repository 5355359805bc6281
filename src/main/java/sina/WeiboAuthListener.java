package sina;

import android.app.Activity;
import android.os.Bundle;

class WeiboAuthListener implements com.sina.weibo.sdk.a.c_2 {

    final WeiboShare share;
    final Activity activity;

    WeiboAuthListener(WeiboShare weiboShare, Activity self) {
        share = weiboShare;
        activity = self;
    }

    /**
     * This callback and the no-argument one are ignored, so nothing is saved from them.
     */
    @Override
    public void a(com.sina.weibo.sdk.c.c_2 exception) {
    }

    /**
     * A result bundle with a valid token replaces the saved token, expiresTime and uid; any other
     * leaves them as they were.
     */
    @Override
    public void a(Bundle bundle) {
        com.sina.weibo.sdk.a.b_2 accessToken = com.sina.weibo.sdk.a.b_2.a(bundle);
        if (accessToken.a()) {
            WeiboPrefs.saveToken(activity, accessToken);
        }
    }

    @Override
    public void a() {
    }
}
