/*
 * Click handler that sets the mall activity's currentMode to 11 and then calls updateModeTabs, so
 * the tabs are redrawn for mode 11.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class AllMallMainClickListener2 implements android.view.View.OnClickListener {

	final AllMallMainActivity activity;

	AllMallMainClickListener2(AllMallMainActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View arg0) {
		activity.currentMode = 11;
		activity.updateModeTabs();
	}
}
