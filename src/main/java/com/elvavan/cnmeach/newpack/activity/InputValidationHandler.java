package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.StringUtils;

class InputValidationHandler extends Handler {

	final OrganizationInputActivity activity;
	
	InputValidationHandler(OrganizationInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		String input = null;
		switch (msg.what) {
		case 0:
			input = (String) msg.obj;
			// Submit is enabled unless the text is empty or its trimmed length exceeds 4. For
			// example, "abcde" disables it.
			if (StringUtils.isEmpty(input) || input.trim().length() > 4) {
				activity.submitButton.setEnabled(false);
			} else {
				activity.submitButton.setEnabled(true);
			}
			break;
		}
	}

}
