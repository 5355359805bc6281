/*
 * Callbacks fired when a WheelView starts and finishes scrolling.
 */
package com.elvavan.cnmeach.wheel;

import com.elvavan.cnmeach.view.WheelView;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
