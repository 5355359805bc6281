/*
 * Callback fired when a WheelView's value changes, with the old and new values.
 */
package com.elvavan.cnmeach.wheel;

import com.elvavan.cnmeach.view.WheelView;

public interface OnWheelChangeListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
