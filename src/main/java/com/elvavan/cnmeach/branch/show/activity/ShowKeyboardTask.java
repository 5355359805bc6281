/*
 * Timer task that asks the input method manager to show the soft keyboard for activity.inputBox
 * with flags 0 whenever its Timer fires it.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final LooveeShowTimeActivity activity;

	ShowKeyboardTask(LooveeShowTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((InputMethodManager) activity.inputBox.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(activity.inputBox, 0);
	}
}
