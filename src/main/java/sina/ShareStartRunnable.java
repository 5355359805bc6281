/*
 * Posted to the UI thread by WeiboShare.shareLocalImage after the file message is sent; it shows
 * the centered sharing toast, then calls onStart4 on the ShareListener if one was given.
 */
package sina;

import android.app.Activity;

import com.elvavan.cnmeach.share.ShareListener;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ShareStartRunnable implements Runnable {
    final WeiboShare shareHandler;
    final Activity activity;
    final ShareListener callback;

    ShareStartRunnable(WeiboShare weiboShare, Activity selfActivity, ShareListener resultCallback) {
        shareHandler = weiboShare;
        activity = selfActivity;
        callback = resultCallback;
    }

    @Override
    public void run() {
        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_weibo_sharing));
        if (callback != null) {
            callback.onStart4();
        }
    }
}
