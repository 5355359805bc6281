/*
 * Confirm button of the recharge dialog. It logs PALAZA_VIEW_RECHARGE with the confirm action,
 * dismisses the dialog and opens MyWallet through launchIntent.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;

class PlazaSendRechargeConfirmListener implements android.view.View.OnClickListener {

	final PlazaSendActivity activity;
	final CustomDialog dialog;

	PlazaSendRechargeConfirmListener(PlazaSendActivity a, CustomDialog b) {
		this.activity = a;
		this.dialog = b;
	}

	@Override
	public void onClick(View arg0) {
		EventTracker.onEvent(activity, "PALAZA_VIEW_RECHARGE", new String[]{"动作"}, new String[]{"确认"});
		// Unlike the cancel button, this one logs before dismissing.
		dialog.dismiss();
		Intent intent = new Intent(activity, MyWallet.class);
		activity.launchIntent(intent);
	}
}
