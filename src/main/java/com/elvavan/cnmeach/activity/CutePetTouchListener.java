/*
 * Forwards every touch action on the view to the activity's onPageChanged. It returns false, so
 * the event is not consumed and the view still handles the touch itself.
 */
package com.elvavan.cnmeach.activity;

import android.view.MotionEvent;
import android.view.View;

class CutePetTouchListener implements View.OnTouchListener {

    final CutePetActivity activity;

    CutePetTouchListener(CutePetActivity cutepetactivity) {
        activity = cutepetactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.onPageChanged(motionevent.getAction());
        return false;
    }
}
