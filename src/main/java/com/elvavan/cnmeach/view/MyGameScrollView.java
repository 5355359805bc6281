/*
 * A ScrollView that gives a gesture up to its children once the finger has travelled further
 * sideways than up and down; otherwise it intercepts as ScrollView does.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyGameScrollView extends ScrollView {

	private float lastX;
	private float lastY;

	private float horizontalDistance;// 标识横向的移动距离
	private float verticalDistance;// 标识竖向的移动距离

	public MyGameScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			horizontalDistance = verticalDistance = 0f;
			lastX = ev.getX();
			lastY = ev.getY();
			intercepted = super.onInterceptTouchEvent(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			float currentX = ev.getX();
			float currentY = ev.getY();
			// The totals sum absolute steps since the down event: moves of (10, 4) then (6, 5)
			// give 16 horizontal against 9 vertical, so the child keeps the touch.
			horizontalDistance += Math.abs(currentX - lastX);
			verticalDistance += Math.abs(currentY - lastY);
			lastX = currentX;
			lastY = currentY;
			if (horizontalDistance > verticalDistance) {
				intercepted = false;
				break;
			}
		// A move that is not mostly horizontal falls through to here and gets ScrollView's own
		// decision.
		default:
			intercepted = super.onInterceptTouchEvent(ev);
			break;
		}

		return intercepted;
	}
}
