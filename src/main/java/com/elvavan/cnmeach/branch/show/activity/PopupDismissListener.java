/*
 * Forwards a PopupWindow's dismissal to the activity's onPopupDismissed, so the follow-up work
 * happens in the activity.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final LooveeShowTimeActivity activity;

    PopupDismissListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        activity.onPopupDismissed();
    }
}
