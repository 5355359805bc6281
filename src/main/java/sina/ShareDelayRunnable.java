/*
 * Posted to the UI thread by WeiboShare.shareImageUrl once its message is sent, it shows the
 * centered sharing toast and then calls onStart4 on the ShareListener.
 */
package sina;

import android.app.Activity;

import com.elvavan.cnmeach.share.ShareListener;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ShareDelayRunnable implements Runnable {
    final WeiboShare shareHandler;
    final Activity activity;
    final ShareListener callback;

    ShareDelayRunnable(WeiboShare weiboShare, Activity selfActivity, ShareListener resultCallback) {
        shareHandler = weiboShare;
        activity = selfActivity;
        callback = resultCallback;
    }

    @Override
    public void run() {
        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_weibo_sharing));
        // A null listener skips only the start notice; the toast still shows.
        if (callback != null) {
            callback.onStart4();
        }
    }
}
