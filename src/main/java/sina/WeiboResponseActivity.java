/*
 * When created, logs a trace, posts a RequestInfo of type WEIBO_SHARE_CALLBACK on the default
 * greenrobot EventBus, and finishes at once without setting any content view.
 */
package sina;

import android.app.Activity;
import android.os.Bundle;

import com.elvavan.cnmeach.newpack.logging.LogUtil;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

public class WeiboResponseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.trace("Weibo--沃擦 可以的！");

        RequestInfo requestInfo = new RequestInfo(EventType.WEIBO_SHARE_CALLBACK);

        de.greenrobot.event.EventBus.getDefault().post(requestInfo);
        finish();
    }
}
