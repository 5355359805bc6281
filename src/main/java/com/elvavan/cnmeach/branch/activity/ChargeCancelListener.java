/*
 * Turns a dialog cancel into a Back key press on the activity, passing a null KeyEvent, so both
 * exits share one path.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ChargeCancelListener implements DialogInterface.OnCancelListener {
	final ChargeComfirmActivity activity;

	ChargeCancelListener(ChargeComfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}
}
