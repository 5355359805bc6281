/*
 * Closes the super-tip popup when its content view is tapped anywhere.
 */
package com.elvavan.cnmeach.util;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissClickListener implements View.OnClickListener {
    final PopupWindow popupWindow;

    PopupDismissClickListener(PopupWindow popupwindow) {
        popupWindow = popupwindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
