/*
 * Signal listener that finishes the find-password activity when signalled, but only if it was
 * built with finishOnSuccess true; otherwise the signal is ignored.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * Result callback from FindPhonePasswordActivity.
 */
class FindPhonePwdCallback implements SignalListener {
	final FindPhonePasswordActivity activity;
	final boolean finishOnSuccess;

	FindPhonePwdCallback(FindPhonePasswordActivity activity, boolean finishOnSuccess) {
		this.activity = activity;
		this.finishOnSuccess = finishOnSuccess;
	}

	@Override
	public void onSignal() {
		if (finishOnSuccess)
			activity.finish();
	}
}
