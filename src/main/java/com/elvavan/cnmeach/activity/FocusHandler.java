/*
 * Any message, whatever its content, focuses the oath text field and toggles the soft keyboard for
 * that field's window. The keyboard is shown implicitly, or hidden only if it was shown
 * implicitly.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.elvavan.cnmeach.App;

class FocusHandler extends Handler {
	final EditTxtOathActivity activity;

	FocusHandler(EditTxtOathActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.mainInfo.requestFocus();
		App.inputMethodManager
				.toggleSoftInputFromWindow(activity.mainInfo.getWindowToken(),
						InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

}
