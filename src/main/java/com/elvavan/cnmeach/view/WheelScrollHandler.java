/*
 * Steps a fling or scroll one frame per message. Each message advances the wheel's scroller,
 * scrolls the wheel by the change since lastScrollY, and re-sends itself until the scroller
 * finishes. At the end, what 0 justifies the wheel and any other value finishes scrolling.
 */
package com.elvavan.cnmeach.view;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler {

    final WheelView wheel;

    WheelScrollHandler(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void handleMessage(Message msg) {
        wheel.scroller.computeScrollOffset();
        int currY = wheel.scroller.getCurrY();
        // delta is the last position minus the current one, so lastScrollY 300 and currY 260
        // scroll the wheel by 40.
        int delta = wheel.lastScrollY - currY;
        wheel.lastScrollY = currY;
        if (delta != 0) {
            wheel.doScroll(delta);
        }

        // scrolling is not finished when it comes to final Y
        // so, finish it manually
        if (Math.abs(currY - wheel.scroller.getFinalY()) < 1) {
            wheel.scroller.getFinalY();
            wheel.scroller.forceFinished(true);
        }
        if (!wheel.scroller.isFinished()) {
            wheel.animationHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            wheel.justify();
        } else {
            wheel.finishScrolling();
        }
    }
}
