/*
 * Popup dismiss listener that passes every dismissal to the show activity's onPopupDismiss, so the
 * cleanup lives in the activity.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.widget.PopupWindow;

class ShowDismissListener implements PopupWindow.OnDismissListener {
    final LooveeShowTimeActivity activity;

    ShowDismissListener(LooveeShowTimeActivity looveeShowTimeActivity) {
        this.activity = looveeShowTimeActivity;
    }

    @Override
    public void onDismiss() {
        this.activity.onPopupDismiss();
    }
}
