/*
 * Handles clicks on the float window's close view by asking the FloatWindowManager singleton to
 * open the show page.
 */
package com.elvavan.cnmeach.branch.show.floatwindow;

import android.view.View;

class FloatWindowCloseListener implements View.OnClickListener {

	FloatWindowCloseListener(FloatWindowView floatwindowview) {
		owner = floatwindowview;
	}

	public void onClick(View view) {
		FloatWindowManager.getInstance().openShowPage();
	}

	final FloatWindowView owner;
}
