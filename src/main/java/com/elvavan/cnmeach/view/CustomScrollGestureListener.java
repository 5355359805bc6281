/*
 * Reports a scroll as consumed only when it is more vertical than horizontal, so dy 5 and dx 3
 * returns true, while equal amounts return false.
 */
package com.elvavan.cnmeach.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 滑动手势监听
 */
class CustomScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    final CustomScrollView scrollView;

    CustomScrollGestureListener(CustomScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return Math.abs(distanceY) > Math.abs(distanceX);

    }

}
