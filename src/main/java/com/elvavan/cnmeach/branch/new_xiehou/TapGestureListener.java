/*
 * Gesture callback that confirms single taps by returning true and does nothing more; other
 * gestures keep SimpleOnGestureListener defaults.
 */
package com.elvavan.cnmeach.branch.new_xiehou;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final XieHouActivity activity;

    TapGestureListener (XieHouActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }
}
