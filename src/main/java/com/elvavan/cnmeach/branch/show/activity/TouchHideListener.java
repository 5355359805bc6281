package com.elvavan.cnmeach.branch.show.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener implements View.OnTouchListener {
    final LooveeShowTimeActivity activity;

    TouchHideListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    /**
     * The panel, the gift page and popups are dismissed on every touch. Returning false lets the
     * touch still reach the view.
     */
    public boolean onTouch(View view, MotionEvent event) {
        activity.dismissPanel();

        activity.dismissPopups();
        return false;
    }
}
