/*
 * Cancel button of the recharge dialog: it dismisses the dialog and then logs PALAZA_VIEW_RECHARGE
 * with the action value for cancel.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;

class PlazaSendRechargeCancelListener implements android.view.View.OnClickListener {

	final PlazaSendActivity activity;
	final CustomDialog dialog;

	PlazaSendRechargeCancelListener(PlazaSendActivity a, CustomDialog b) {
		this.activity = a;
		this.dialog = b;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		EventTracker.onEvent(activity, "PALAZA_VIEW_RECHARGE", new String[]{"动作"}, new String[]{"取消"});
	}
}
