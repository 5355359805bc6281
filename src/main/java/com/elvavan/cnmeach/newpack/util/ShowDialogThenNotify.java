/*
 * This dismiss callback makes the gift popup call sendGift only, with no broadcast, then notifies
 * the next callback if present.
 */
package com.elvavan.cnmeach.newpack.util;

import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.gift.GiftPopWindow;

class ShowDialogThenNotify implements PopupDismissCallback {

	ShowDialogThenNotify(GiftPopupManager owner, GiftPopWindow dialog,
			PopupDismissCallback next) {
		this.owner = owner;
		this.dialog = dialog;
		this.next = next;
	}

	final GiftPopupManager owner;
	final GiftPopWindow dialog;
	final PopupDismissCallback next;

	@Override
	public void onPopupDismiss() {
		dialog.sendGift();
		if (next != null)
			next.onPopupDismiss();
	}
}
