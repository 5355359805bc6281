/*
 * Touch listener that returns false for every event, so it consumes nothing and the view's normal
 * touch handling still runs.
 */
package com.elvavan.cnmeach.activity;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final NewFriendInfo activity;

    NoOpTouchListener(NewFriendInfo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
