/*
 * Reports the "my" filter choice to the handler as empty message 3, then dismisses the popup.
 */
package com.elvavan.cnmeach.util;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

final class SelectMyClickListener implements View.OnClickListener {
    final Handler handler;
    final PopupWindow popupWindow;

    SelectMyClickListener(Handler handler1,
            PopupWindow popupwindow) {
        handler = handler1;
        popupWindow = popupwindow;
    }

    @Override
    public void onClick(View v) {
        handler.sendEmptyMessage(3);
        popupWindow.dismiss();
    }
}
