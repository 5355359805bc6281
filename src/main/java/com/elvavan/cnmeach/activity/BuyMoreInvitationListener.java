/*
 * On a signal, this opens the activity's buy-invitation popup and then dismisses its confirm
 * dialog, which must already be set.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class BuyMoreInvitationListener implements SignalListener {

	final OfflineMsgActivity activity;

	BuyMoreInvitationListener(final OfflineMsgActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSignal() {
		activity.showBuyInvitationPopup();
		activity.confirmDialog.dismiss();
	}
}
