/*
 * On a signal, shows the activity's buy popup and then dismisses its buy dialog, in that order.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class SendInvitationRefreshListener implements SignalListener {

	private final SendInvitationActivity activity;

	SendInvitationRefreshListener(SendInvitationActivity sendInvitationActivity) {
		this.activity = sendInvitationActivity;
	}

	@Override
	public void onSignal() {
		activity.showBuyPopup();
		activity.buyDialog.dismiss();
	}
}
