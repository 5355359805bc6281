/*
 * Handles one tick of the resend countdown. It decrements countdownSeconds, and while the count is
 * nonzero it reposts countdownTask on messageHandler after 1000 ms and shows the remaining seconds
 * on the resend button. At zero it restores the plain label and white text, re-enables resend and
 * clears firstStart.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.util.alutils.color.ColorUtils;
import com.elvavan.duimianduixiang.R;

class FindPhonePwdCountdown implements Runnable {
	final FindPhonePasswordActivity activity;

	FindPhonePwdCountdown(FindPhonePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.countdownSeconds--;

		// Starting from 60, the first tick shows 59, and the tick that reaches 0 stops reposting.
		if (activity.countdownSeconds != 0) {
			activity.messageHandler.postDelayed(activity.countdownTask, 1000);
			activity.resendButton.setText("");
			activity.resendButton.setText(activity.getString(R.string.TxtForgotPhonePwdResend) + "(" + activity.countdownSeconds + ")");
		} else {
			activity.resendButton.setText("");
			activity.resendButton.setText(activity.getString(R.string.TxtForgotPhonePwdResend));
			activity.resendButton.setTextColor(ColorUtils.getColor3(activity, R.color.white));
			activity.findViewById(R.id.resend).setEnabled(true);
			activity.firstStart = false;
		}
	}
}
