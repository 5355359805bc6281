/*
 * Shares a title and picture to Weibo through the weiboShareApi taken from a BaseActivity. Both
 * share methods call sendMultiMessage, which adds any pending App share text once, turns the path
 * into a bitmap, loads the token saved in WeiboPrefs, and passes all of it with a
 * WeiboAuthListener to weiboShareApi.a; a runnable posted to the UI thread then shows a toast and
 * calls onStart4. authorize and onActivityResult are empty.
 */
package sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.share.ShareHandler;
import com.elvavan.cnmeach.share.ShareListener;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;

public class WeiboShare implements ShareHandler {

    private Context context;
    private com.sina.weibo.sdk.api.share.g weiboShareApi;

    public WeiboShare(BaseActivity self) {
        context = self;
        weiboShareApi = self.weiboShareApi;
    }

    @Override
    public void authorize(Activity self, ShareListener listener) {
        // do nothing
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // do nothing
    }

    @Override
    public void shareLocalImage(Activity self, String title, String file, boolean requireAuth, ShareListener callback) {
        // A blank path stops here with a toast; no message is built and the listener is not
        // called.
        if (!StringUtils.isBlank(file)) {
            // Only when weiboShareApi.a() returns true is the message sent and the start runnable
            // posted; otherwise just the sharing toast shows and the listener hears nothing.
            if (weiboShareApi.a()) {
                sendMultiMessage(self, true, true, title, file);
                self.runOnUiThread(new ShareStartRunnable(this, self, callback));
            } else {
                ToastUtil.getInstance().showCenterToast(self.getString(R.string.string_weibo_sharing));
            }
        } else {
            ToastUtil.getInstance().showCustomCenterToast("图片地址为空!");
        }
    }

    @Override
    public void shareImageUrl(Activity self, String title, String url, boolean requireAuth, ShareListener listener) {
        // An empty or null url falls back to ShareUtils.getMeachImageUrl(); this path sends
        // without first checking weiboShareApi.a().
        String file = TextUtils.isEmpty(url) ? ShareUtils.getMeachImageUrl() : url;
        sendMultiMessage(self, true, true, title, file);
        self.runOnUiThread(new ShareDelayRunnable(this, self, listener));
    }

    private TextObject buildTextObject(String str) {
        TextObject textObject = new TextObject();
        textObject.g = str;
        return textObject;
    }

    private ImageObject buildImageObject(String filename) {
        Bitmap bitmap = null;
        // Remote images are replaced by the bundled logo
        if (filename != null && (filename.startsWith("http://") || filename.startsWith("https://"))) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_logo);
        } else {
            // decodeFile returns null when the file can't be decoded, and that null bitmap is
            // still set on the ImageObject.
            bitmap = BitmapFactory.decodeFile(filename);
        }

        ImageObject imageObject = new ImageObject();
        imageObject.a(bitmap);
        return imageObject;
    }

    private void sendMultiMessage(Activity self, boolean shouldShareText, boolean shouldShareImage, String text, String url) {
        // Pending extra share text is appended only once
        if (App.shouldAppendShareText) {
            text = text + App.shareTextSuffix;
            App.shouldAppendShareText = false;
        }

        com.sina.weibo.sdk.api.i multiMessage = new com.sina.weibo.sdk.api.i();
        if (shouldShareText) {
            // Both callers pass true for both flags, so text is always attached and the image
            // whenever url is non-empty.
            multiMessage.a = buildTextObject(text);
        }
        if (shouldShareImage && !TextUtils.isEmpty(url)) {
            multiMessage.b = buildImageObject(url);
        }

        com.sina.weibo.sdk.api.share.j request = new com.sina.weibo.sdk.api.share.j();
        // A millisecond timestamp string goes into request.a, so two calls in the same millisecond
        // get equal values.
        request.a = String.valueOf(System.currentTimeMillis());
        request.c = multiMessage;
        com.sina.weibo.sdk.a.a_2 authInfo = new com.sina.weibo.sdk.a.a_2(self,
                "YOUR_WEIBO_APP_KEY",
                "http://www.app.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // readToken never returns null, so the stored token is always used, empty if none
        // was saved.
        com.sina.weibo.sdk.a.b_2 accessToken = WeiboPrefs.readToken(self);
        String token = accessToken != null ? accessToken.c() : "";

        // The returned boolean is only written to the error log; it does not change what the
        // listener is told.
        boolean sent = weiboShareApi.a(self, request,
                authInfo, token, new WeiboAuthListener(this, self));
        LogUtil.error(sent+"");
    }

}
