/*
 * Editor action listener for the wedding greeting input. It consumes Enter key events so Enter
 * adds nothing, and leaves other editor actions to default handling.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class GreetingEditorActionListener implements TextView.OnEditorActionListener {
	final EditWeddingGreetingActivity activity;
	GreetingEditorActionListener(EditWeddingGreetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int id, KeyEvent event) {
		// The callback can get a null event, and in that case it returns false.
		if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			return true;
		}
		return false;
	}
	
}
