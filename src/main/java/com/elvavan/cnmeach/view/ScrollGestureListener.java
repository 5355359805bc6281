/*
 * Decides whether MyScrollView keeps handling a scroll gesture, based on its gestureEnabled flag.
 */
package com.elvavan.cnmeach.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // While the flag is on, a mostly horizontal step turns it off and a vertical or equal one
        // keeps it; for example, dx 10 and dy 4 turn it off. Once the flag is off, this method
        // cannot turn it back on.
        if (scrollView.gestureEnabled) {
            float verMax = Math.abs(distanceY);
            float horMax = Math.abs(distanceX);
            if(verMax >= horMax) {
                scrollView.gestureEnabled = true;
            } else {
                scrollView.gestureEnabled = false;
            }
        }

        // The flag itself is returned, so the scroll counts as handled only while the flag is on.
        return scrollView.gestureEnabled;
    }

    final MyScrollView scrollView;

    ScrollGestureListener(MyScrollView myScrollView) {
        super();
        scrollView = myScrollView;
    }
}
