/*
 * Enables the done button of the organization input screen only when a what==0 message carries
 * text that is non-empty and at most four characters long after trimming.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.StringUtils;

class InputHandler extends Handler {

	final OrganizationInputActivity activity;
	
	InputHandler(OrganizationInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		String input = null;
		switch (msg.what) {
		case 0:
			input = (String) msg.obj;
			// Example: " abcde " trims to five characters and disables the button, while "abcd"
			// enables it. Other message codes are ignored.
			if (StringUtils.isEmpty(input) || input.trim().length() > 4) {
				activity.doneButton.setEnabled(false);
			} else {
				activity.doneButton.setEnabled(true);
			}
			break;
		}
	}

}
