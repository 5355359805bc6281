/*
 * Key listener that decides, key by key, whether the input field's event is consumed.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Swallows the Enter key in the input field.
 */
class PlazaSendEnterKeyListener implements android.view.View.OnKeyListener {

	final PlazaSendActivity activity;

	PlazaSendEnterKeyListener(PlazaSendActivity a) {
		this.activity = a;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// The event action is not checked, so both the down and the up events of Enter are
		// consumed; every other key returns false and keeps its default handling.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			return true;
		}

		return false;
	}
}
