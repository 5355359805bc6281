/*
 * ViewPager whose swipe paging can be switched off at runtime through setForbidden. While the flag
 * is set, both touch interception and touch handling return false, so the pager neither takes
 * gestures from its children nor consumes them. The flag starts false, which gives normal
 * ViewPager behavior.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ForbidViewPager extends ViewPager {
	private boolean forbidden = false;

	public ForbidViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ForbidViewPager(Context context) {
		super(context);
	}

	public void setForbidden(boolean forbidden) {
		this.forbidden = forbidden;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (forbidden) {
			return false;
		} else {
			return super.onInterceptTouchEvent(event);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (forbidden) {
			return false;
		} else {
			return super.onTouchEvent(event);
		}
	}

}
