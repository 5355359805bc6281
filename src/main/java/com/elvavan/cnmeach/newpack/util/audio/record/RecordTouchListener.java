/*
 * Record-button touch handler that forwards the raw action to RecordController.handleTouchAction.
 * Returning false leaves the event unconsumed, so the view's own touch handling still runs.
 */
package com.elvavan.cnmeach.newpack.util.audio.record;

import android.view.MotionEvent;
import android.view.View;

class RecordTouchListener implements View.OnTouchListener {

    final RecordController controller;

    RecordTouchListener(RecordController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        controller.handleTouchAction(event.getAction());
        return false;
    }
}
