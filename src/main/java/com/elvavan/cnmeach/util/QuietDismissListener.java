/*
 * Does nothing on dismiss; createSuperTipPopup uses it.
 */
package com.elvavan.cnmeach.util;

import android.widget.PopupWindow;

final class QuietDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() {
    }
}
