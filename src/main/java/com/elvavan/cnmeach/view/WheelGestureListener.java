/*
 * Maps gestures onto WheelView. A down during scrolling stops it, a drag scrolls by the vertical
 * distance, and a fling launches the scroller and its message loop. With touch disabled, each
 * callback returns false.
 */
package com.elvavan.cnmeach.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelView wheel;

    WheelGestureListener(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (wheel.touchEnabled && wheel.scrollingPerformed) {
            wheel.scroller.forceFinished(true);
            wheel.clearMessages();
			return true;
		}
		return false;
	}

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        if (!wheel.touchEnabled) {
            return false;
        }
        wheel.startScrolling();
        wheel.doScroll((int) -distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                            float velocityY) {
        if (!wheel.touchEnabled) {
            return false;
        }
        // lastScrollY is set to the wheel's absolute position, so the scroll handler's deltas are
        // measured from that starting point.
        wheel.lastScrollY = wheel.currentItem * wheel.getItemHeight() + wheel.scrollingOffset;

        // A non-cyclic wheel flings between 0 and item count times item height, so 10 items of 40
        // pixels give 0 to 400. A cyclic wheel is effectively unbounded.
        int topLimitForWheel = wheel.cyclic ? Integer.MAX_VALUE
                : (wheel.adapter.getCount() * wheel.getItemHeight());
        int topLimitForScroll = wheel.cyclic ? -topLimitForWheel : 0;
        wheel.scroller.fling(0, wheel.lastScrollY, 0, (int) -velocityY / 2, 0, 0,
                topLimitForScroll, topLimitForWheel);
        wheel.setNextMessage(0);
        return true;
    }
}
