/*
 * Measures and caches, once per process, the distance between the top of the window's visible
 * frame and the content view's top.
 */
package com.elvavan.cnmeach.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Window;

public final class ScreenOffsetHelper {

	private static ScreenOffsetHelper instance;
	public int statusBarHeight;

	/**
	 * The first activity passed decides the value; later calls with other activities get that
	 * first measurement.
	 */
	public static ScreenOffsetHelper getInstance(Activity mActivity) {
		if (instance == null)
			instance = new ScreenOffsetHelper(mActivity);
		return instance;
	}

	public ScreenOffsetHelper(Activity mActivity) {
		
		Rect rect = new Rect();
		mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		int statusBarHeight = rect.top;
		int contentViewTop = mActivity.getWindow()
				.findViewById(Window.ID_ANDROID_CONTENT).getTop();
		// For example, a visible-frame top of 75 and a content top of 0 give 75, stored in
		// statusBarHeight.
		int titleBarHeight = statusBarHeight - contentViewTop;
		this.statusBarHeight = titleBarHeight;
	}
	
}
