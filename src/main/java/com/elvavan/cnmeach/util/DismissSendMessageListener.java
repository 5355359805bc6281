/*
 * Sends empty message 16 to its handler on dismiss; createSelectPopup uses it, so 16 follows any
 * item code.
 */
package com.elvavan.cnmeach.util;

import android.os.Handler;
import android.widget.PopupWindow;

final class DismissSendMessageListener implements PopupWindow.OnDismissListener {
    final Handler handler;

    DismissSendMessageListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onDismiss() {
        handler.sendEmptyMessage(16);
    }
}
