/*
 * Cancelling the purchase dialog dismisses it and clears the selected item, so no choice carries
 * over.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class ProtectCancelListener implements View.OnClickListener{
	final EnableProtectActivity activity;

	ProtectCancelListener(EnableProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
		activity.selectedItem = null;
	}

}
