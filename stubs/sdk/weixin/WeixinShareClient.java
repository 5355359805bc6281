// Stand-in for the WeChat share client.
package weixin;

import com.elvavan.cnmeach.share.ShareListener;

/**
 * Stand-in for the WeChat share client: shareToSession / shareToTimeline send a web page (title,
 * summary, image URL, link, thumbnail width and height) to a WeChat chat or to the Moments
 * timeline. Sharing to WeChat is a service that is not rebuilt and there is no WeChat app here:
 * nothing is sent and shareListener hears nothing.
 */
public class WeixinShareClient {
    public static ShareListener shareListener;

    public void shareToSession(String title, String summary, String imageUrl, String targetUrl,
                               int thumbWidth, int thumbHeight) {
    }

    public void shareToTimeline(String title, String summary, String imageUrl, String targetUrl,
                                int thumbWidth, int thumbHeight) {
    }
}
