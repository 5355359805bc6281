/*
 * On any message, focuses the organization search box and toggles the soft keyboard, so posting a
 * message brings up typing in that box.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.elvavan.cnmeach.App;

class FindOrgFocusHandler extends Handler {
	private final FindOrgByAccountActivity activity;

	FindOrgFocusHandler(FindOrgByAccountActivity findOrgByAccountActivity) {
		activity = findOrgByAccountActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.keywordInput.requestFocus();
		// These flags show the keyboard implicitly if it is hidden, and hide it only if it was
		// shown implicitly.
		App.inputMethodManager.toggleSoftInputFromWindow(activity.keywordInput.getWindowToken(),
				InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
