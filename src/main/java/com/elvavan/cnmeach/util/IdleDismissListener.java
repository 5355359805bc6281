/*
 * Does nothing on dismiss; createViewPopup uses it.
 */
package com.elvavan.cnmeach.util;

import android.widget.PopupWindow;

final class IdleDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
    }
}
