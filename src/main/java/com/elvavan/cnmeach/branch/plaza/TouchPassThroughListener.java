/*
 * Touch listener that returns false, so it never consumes an event and the touch still reaches the
 * view's normal handling.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.MotionEvent;
import android.view.View;

class TouchPassThroughListener implements View.OnTouchListener {
    final PlazaFragment plaza;

    TouchPassThroughListener(PlazaFragment plaza) {
        this.plaza = plaza;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
