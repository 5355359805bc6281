/*
 * Sends empty message 16 to the given handler whenever its popup is dismissed;
 * createHandlerViewPopup uses it.
 */
package com.elvavan.cnmeach.util;

import android.os.Handler;
import android.widget.PopupWindow;

final class DismissNotifyListener implements PopupWindow.OnDismissListener {
    final Handler handler;

    DismissNotifyListener(Handler handler1) {
        handler = handler1;
    }

    @Override
    public void onDismiss() {
        handler.sendEmptyMessage(16);
    }
}
