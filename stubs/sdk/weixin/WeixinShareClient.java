// Stand-in for the WeChat share client.
package weixin;

import com.elvavan.cnmeach.share.ShareListener;

/**
 * Stand-in for the WeChat share client: shareToSession / shareToTimeline send a web page (title,
 * summary, image URL, link, thumbnail width and height) to a WeChat chat or to the Moments
 * timeline. Sharing to WeChat is a service that is not rebuilt: the WeChat app of this "phone"
 * takes the page (the system property stub.wechat.shared then holds "session|title|summary|link"
 * or "timeline|..." as the app was handed it) and answers success (step 3) to the share's listener
 * (shareListener, or WeChatApi.listener for the app-side wrapper).
 */
public class WeixinShareClient {
    public static ShareListener shareListener;

    public void shareToSession(String title, String summary, String imageUrl, String targetUrl,
                               int thumbWidth, int thumbHeight) {
        take("session", title, summary, targetUrl);
    }

    public void shareToTimeline(String title, String summary, String imageUrl, String targetUrl,
                                int thumbWidth, int thumbHeight) {
        take("timeline", title, summary, targetUrl);
    }

    private void take(String scene, String title, String summary, String targetUrl) {
        System.setProperty("stub.wechat.shared", scene + "|" + title + "|" + summary + "|" + targetUrl);
        ShareListener l = this instanceof wechat.WeChatApi ? wechat.WeChatApi.listener : shareListener;
        if (l != null) {
            l.onStep(3);
        }
    }
}
