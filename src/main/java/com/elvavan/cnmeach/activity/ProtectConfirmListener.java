/*
 * Confirming dismisses the dialog, then requests protection for the activity's jid. It uses the
 * order number of the item captured when this listener was built.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.PageResult;

class ProtectConfirmListener implements View.OnClickListener{
	final EnableProtectActivity activity;
	final PageResult item;

	ProtectConfirmListener(EnableProtectActivity activity, PageResult item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
		activity.sendProtectRequest(activity.jid, item.getOrderNo());
	}

}
