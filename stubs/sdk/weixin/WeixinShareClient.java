// Stand-in for the WeChat share client.
package weixin;

import com.elvavan.cnmeach.share.ShareListener;

/**
 * Stand-in for the WeChat share client: shareToSession / shareToTimeline send a web page (title,
 * summary, image URL, link, thumbnail width and height) to a WeChat chat or to the Moments
 * timeline. Sharing to WeChat is a service that is not rebuilt: with the system property
 * stub.wechat.share set, the WeChat app of this "phone" takes the page (stub.wechat.shared then
 * holds "session|title|summary|link" or "timeline|..." as the app was handed it) and answers
 * success (step 3) to the share's listener (shareListener, or WeChatApi.listener for the app-side
 * wrapper); unset, there is no WeChat app (as WXAPIFactory says): nothing takes the page and
 * nothing answers.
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
        if (System.getProperty("stub.wechat.share") == null) {
            return;
        }
        System.setProperty("stub.wechat.shared", scene + "|" + title + "|" + summary + "|" + targetUrl);
        ShareListener l = this instanceof wechat.WeChatApi ? wechat.WeChatApi.listener : shareListener;
        if (l != null) {
            l.onStep(3);
        }
    }
}
