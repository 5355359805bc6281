/*
 * Confirms a protect purchase. It closes the dialog, then sends a guard request for the activity's
 * targetJid with the order number of the item this listener was built with.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.PageResult;

class ProtectPurchaseListener implements View.OnClickListener {

	final UpGreadeProtectActivity activity;
	final PageResult item;

	ProtectPurchaseListener(UpGreadeProtectActivity activity, PageResult item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		activity.dialog.dismiss();
		activity.sendGuardRequest(activity.targetJid, item.getOrderNo());
	}

}
