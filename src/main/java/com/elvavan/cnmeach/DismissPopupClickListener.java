/*
 * Click handler whose only effect is to dismiss the PopupWindow it was given, closing a popup with
 * no other action.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

final class DismissPopupClickListener implements View.OnClickListener {
    private final PopupWindow popup;

    DismissPopupClickListener(PopupWindow window) {
        this.popup = window;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
