/*
 * Does nothing on dismiss; createFullScreenPopup uses it.
 */
package com.elvavan.cnmeach.util;

import android.widget.PopupWindow;

final class DefaultDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
    }
}
