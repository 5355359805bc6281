/*
 * Turns a dialog cancel into a Back key press on the Google confirm activity, passing a null
 * KeyEvent, so both exits behave the same.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ChargeGoogleCancelListener implements DialogInterface.OnCancelListener {
	final ChargeGoogleConfirmActivity activity;

	ChargeGoogleCancelListener(ChargeGoogleConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}
}
