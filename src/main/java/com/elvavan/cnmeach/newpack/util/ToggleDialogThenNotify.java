/*
 * Dismiss callback whose constructor flag picks the action: true sends the gift with a broadcast,
 * false sends it plainly through sendGift, and either way the next callback runs afterwards if it
 * is non-null.
 */
package com.elvavan.cnmeach.newpack.util;

import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.gift.GiftPopWindow;

class ToggleDialogThenNotify implements PopupDismissCallback {

	ToggleDialogThenNotify(GiftPopupManager owner, boolean success,
			GiftPopWindow dialog,
			PopupDismissCallback next) {
		this.owner = owner;
		this.success = success;
		this.dialog = dialog;
		this.next = next;
	}

	final GiftPopupManager owner;
	final boolean success;
	final GiftPopWindow dialog;
	final PopupDismissCallback next;

	@Override
	public void onPopupDismiss() {
		if (this.success)
			dialog.sendGiftAndBroadcast();
		else
			dialog.sendGift();
		if (next != null)
			next.onPopupDismiss();
	}
}
