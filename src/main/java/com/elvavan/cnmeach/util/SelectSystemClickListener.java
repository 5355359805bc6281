/*
 * Reports the system filter choice as empty message 1, then dismisses the popup.
 */
package com.elvavan.cnmeach.util;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

final class SelectSystemClickListener implements View.OnClickListener {
final Handler handler;
final PopupWindow popupWindow;

SelectSystemClickListener(Handler handler1,  PopupWindow popupwindow) {
    handler = handler1;
    popupWindow = popupwindow;
}

@Override
public void onClick(View v) {
    handler.sendEmptyMessage(1);
    popupWindow.dismiss();
}
}
