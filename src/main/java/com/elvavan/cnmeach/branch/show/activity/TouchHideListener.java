package com.elvavan.cnmeach.branch.show.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener implements View.OnTouchListener {
    final LooveeShowTimeActivity activity;

    TouchHideListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    /**
     * Popups are dismissed on every touch. Returning false lets the touch still reach the view.
     */
    public boolean onTouch(View view, MotionEvent event) {
        if (!activity.panelVisible) {
            activity.dismissPanel();
        }

        activity.dismissPopups();
        return false;
    }
}
