/*
 * Receives the messages TencentUiListener posts (0 result, 1 error, 2 cancel), and its branches
 * cast each payload to its expected type. Built with the no-argument Handler constructor, it runs
 * on the Looper of the thread that creates it.
 */
package qqauth;

import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.UiError;

import org.json.JSONObject;

class ListenerHandler extends Handler {
    final TencentUiListener listener;

    ListenerHandler(final TencentUiListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 0:
                final JSONObject jsonObject = (JSONObject) message.obj;
                break;
            case 1:
                final UiError uiError = (UiError) message.obj;
                break;
            case 2:
                break;
        }
    }
}
