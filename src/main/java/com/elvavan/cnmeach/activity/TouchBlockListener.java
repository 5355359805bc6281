package com.elvavan.cnmeach.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event by returning true, so the view's own touch handling never receives
 * them.
 */
class TouchBlockListener implements View.OnTouchListener {
    final PersonalInfo activity;

    TouchBlockListener( PersonalInfo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
