/*
 * Outcomes of a Weibo login, called by WeiboAuthCallback and WeiboRequestListener.
 */
package sina;

public interface WeiboLoginCallback {

    public void onCancel();
    public void onError();
    public void onAuthSuccess(com.sina.weibo.sdk.a.b_2 accessToken);
    public void onDataLoaded(com.sina.weibo.sdk.d.a.a_2 sinaUserInfo);

}
