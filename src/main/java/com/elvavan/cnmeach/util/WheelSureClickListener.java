/*
 * Confirms a wheel choice by handing the handler a message with what 1, the wheel kind in arg1,
 * and PopupHelper.selectedItem as obj, then closes the popup.
 */
package com.elvavan.cnmeach.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

final class WheelSureClickListener implements View.OnClickListener {
    final Handler handler;
    final int value;
    final PopupWindow popupWindow;

    WheelSureClickListener(int i, Handler handler1, PopupWindow popupwindow) {
        value = i;
        handler = handler1;
        popupWindow = popupwindow;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = value;
        msg.obj = PopupHelper.selectedItem;
        // dispatchMessage runs the handler's handling synchronously on this thread instead of
        // queueing, so the choice is handled before dismiss.
        handler.dispatchMessage(msg);
        popupWindow.dismiss();
    }
}
