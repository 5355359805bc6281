/*
 * Closes the wheel popup when its cancel button is pressed, sending nothing to the handler.
 */
package com.elvavan.cnmeach.util;

import android.view.View;
import android.widget.PopupWindow;

final class PopupCancelClickListener implements View.OnClickListener {
    final PopupWindow popupWindow;

    PopupCancelClickListener(PopupWindow popupwindow) {
        popupWindow = popupwindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
