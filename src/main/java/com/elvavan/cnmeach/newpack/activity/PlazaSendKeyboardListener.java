package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Rect;

import com.elvavan.cnmeach.App;

/**
 * Tracks whether the soft keyboard is shown by comparing the layout height with the visible window area.
 */
class PlazaSendKeyboardListener implements com.elvavan.cnmeach.view.OnScrollChangedListener {

	final PlazaSendActivity activity;

	PlazaSendKeyboardListener(PlazaSendActivity a) {
		this.activity = a;
	}

	@Override
	public void onScrollChanged(int x, int y, int oldx, int oldy) {
		Rect r = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		// The keyboard counts as hidden when y equals the screen height minus the visible frame's
		// top, e.g. 1920 - 50 = 1870.
		int heightDifference = App.screenHeight - r.top;
		if (y == heightDifference) {
			if (activity.shouldRefocus) {
				activity.inputHandler.sendEmptyMessage(3);
			}
			activity.keyboardShown = false;
		} else {
			activity.keyboardShown = true;
		}
	}
}
