/*
 * Does nothing on dismiss; createWheelPopup uses it.
 */
package com.elvavan.cnmeach.util;

import android.widget.PopupWindow;

final class SilentDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
    }
}
