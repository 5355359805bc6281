/*
 * Reports the user filter choice as empty message 2, then dismisses the popup.
 */
package com.elvavan.cnmeach.util;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

final class SelectUserClickListener implements View.OnClickListener {
final Handler handler;
final PopupWindow popupWindow;

SelectUserClickListener(Handler handler1,PopupWindow popupwindow) {
    handler = handler1;
    popupWindow = popupwindow;
}

@Override
public void onClick(View v) {
    handler.sendEmptyMessage(2);
    popupWindow.dismiss();
}
}
