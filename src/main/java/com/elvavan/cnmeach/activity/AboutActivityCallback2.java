/*
 * Closes the CustomDialog passed to the constructor when its SignalListener fires; the held
 * AboutActivity reference is never touched by onSignal.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class AboutActivityCallback2 implements SignalListener {
	final AboutActivity aboutActivity;
	final CustomDialog dialog;

	AboutActivityCallback2(AboutActivity aboutActivity, CustomDialog dialog) {
		this.aboutActivity = aboutActivity;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
			dialog.dismiss();
	}
}
