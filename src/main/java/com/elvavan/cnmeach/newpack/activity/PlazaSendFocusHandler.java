/*
 * Handler that reacts the same way to every message, whatever its what code, by focusing inputEdit
 * and toggling the keyboard.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.elvavan.cnmeach.App;

/**
 * Focuses the input field and toggles the soft keyboard.
 */
class PlazaSendFocusHandler extends Handler {

	final PlazaSendActivity activity;

	PlazaSendFocusHandler(PlazaSendActivity a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message m) {
		activity.inputEdit.requestFocus();
		// Focus comes first so the toggle acts on the focused field; when hiding,
		// HIDE_IMPLICIT_ONLY hides only an implicitly shown keyboard.
		App.inputMethodManager.toggleSoftInputFromWindow(activity.inputEdit.getWindowToken(),
				InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
