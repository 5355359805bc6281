/*
 * Reports the "all" filter choice to the handler as empty message 0, then dismisses the popup.
 */
package com.elvavan.cnmeach.util;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

final class SelectAllClickListener implements View.OnClickListener {
    final Handler handler;
    final PopupWindow popupWindow;

    SelectAllClickListener(Handler handler1, PopupWindow popupwindow) {
        handler = handler1;
        popupWindow = popupwindow;
    }

    @Override
    public void onClick(View v) {
        handler.sendEmptyMessage(0);
        popupWindow.dismiss();
    }
}
