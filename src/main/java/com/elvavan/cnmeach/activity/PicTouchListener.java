/*
 * Records the viewer's touch coordinates on every event. A move more than 20 px leftward since the
 * previous event lets showEndToastIfLast decide whether the touch is consumed. Any other event
 * returns false.
 */
package com.elvavan.cnmeach.activity;

import android.view.MotionEvent;
import android.view.View;

class PicTouchListener implements View.OnTouchListener {

	final ViewLargerPic viewer;

	PicTouchListener(ViewLargerPic picViewer) {
		this.viewer = picViewer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		int action = event.getAction();

		viewer.curX = event.getX();
		viewer.curY = event.getY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			viewer.downX = viewer.curX;
			viewer.downY = viewer.curY;
			break;

		case MotionEvent.ACTION_MOVE:
			// The distance is measured from the previous event, not from the down point. For
			// example, curX 100 and lastX 130 give -30, which triggers; exactly -20 does not.
			int dispX = (int) (viewer.curX - viewer.lastX);
			if (dispX < -20) {
				result = viewer.showEndToastIfLast();
			} else {
				viewer.dragging = false;
			}

			break;

		case MotionEvent.ACTION_UP:
			viewer.dragging = false;
			break;
		}

		// lastX is updated after every event, so each move is compared with the one before it.
		viewer.lastX = viewer.curX; // set current x to last x

		return result;
	}

}
