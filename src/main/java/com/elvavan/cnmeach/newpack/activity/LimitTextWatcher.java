/*
 * After each edit, sends the whole text of the input field to the activity's handler as a what==0
 * message, and that handler decides whether the done button is enabled.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

class LimitTextWatcher implements TextWatcher {
	
	final OrganizationInputActivity activity;
	
	LimitTextWatcher(OrganizationInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String input = activity.inputField.getText().toString();
		Message message = new Message();
		message.what = 0;
		message.obj = input;
		// dispatchMessage runs the handler immediately on this thread instead of queuing the
		// message, so the button state changes inside the edit callback.
		activity.handler.dispatchMessage(message);
	}

}
