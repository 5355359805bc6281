// Stand-in for the app-side WeChat API wrapper, a WeixinShareClient made for one app id.
package wechat;

import android.content.Context;

import com.elvavan.cnmeach.share.ShareListener;

import weixin.WeixinShareClient;

/**
 * Stand-in for the app-side WeChat API wrapper, a WeixinShareClient made for one app id; listener
 * is the share listener of the most recent WeChat share, which hears the WeChat app's answer.
 */
public class WeChatApi extends WeixinShareClient {
    public static ShareListener listener;

    final Context context;
    final String appId;

    public WeChatApi(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
