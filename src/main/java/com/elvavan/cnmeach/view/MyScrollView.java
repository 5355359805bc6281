/*
 * A ScrollView that hides its vertical scroll bar. It intercepts a touch only when ScrollView
 * itself would and a GestureDetector driven by ScrollGestureListener also reports the event as
 * handled.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	boolean gestureEnabled;
	private GestureDetector gestureDetector;

	public MyScrollView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(new ScrollGestureListener(this));
		gestureEnabled = true;
		this.setVerticalScrollBarEnabled(false);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gestureDetector = new GestureDetector(new ScrollGestureListener(this));
		gestureEnabled = true;
		this.setVerticalScrollBarEnabled(false);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Every constructor creates gestureDetector, which onInterceptTouchEvent uses on every
		// event.
		gestureDetector = new GestureDetector(new ScrollGestureListener(this));
		gestureEnabled = true;
		this.setVerticalScrollBarEnabled(false);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = false;
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Lifting the finger sets gestureEnabled back to true, ready for the next gesture.
			gestureEnabled = true;
		}
		// Because && short-circuits, the detector only sees events that ScrollView has already
		// chosen to intercept.
		if (super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev)) {
			intercept = true;
		}
		return intercept;
	}
}
