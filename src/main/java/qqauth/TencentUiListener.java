/*
 * Base IUiListener that reposts each SDK callback as a message to a ListenerHandler: what 0 with
 * the result, 1 with the UiError, 2 for cancel, so handling runs on the handler's thread. Once
 * cancelled is true, all three callbacks are skipped.
 */
package qqauth;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class TencentUiListener implements IUiListener {
    private Context context;
    /**
     * Initialised with the object, so the handler binds to the Looper of the thread constructing
     * the listener, and that thread must have one.
     */
    private Handler handler = new ListenerHandler(this);
    private boolean cancelled;

    public TencentUiListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object o) {
        if (!cancelled) {
            Message message = handler.obtainMessage();
            message.what = 0;
            message.obj = o;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (!cancelled) {
            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = uiError;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onCancel() {
        if (!cancelled) {
            Message message = handler.obtainMessage();
            message.what = 2;
            handler.sendMessage(message);
        }
    }
}
