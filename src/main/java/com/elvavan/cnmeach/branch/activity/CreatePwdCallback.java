/*
 * Signal listener that finishes the password-creation activity when signalled, but only if it was
 * built with finishOnSuccess true; otherwise the signal does nothing.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * Result callback from CreatePwdActivity.
 */
class CreatePwdCallback implements SignalListener {
	final CreatePwdActivity activity;
	final boolean finishOnSuccess;

	CreatePwdCallback(CreatePwdActivity activity, boolean finishOnSuccess) {
		this.activity = activity;
		this.finishOnSuccess = finishOnSuccess;
	}

	@Override
	public void onSignal() {
		if (finishOnSuccess)
			activity.finish();
	}
}
