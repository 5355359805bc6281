/*
 * On dismiss, runs the config's callback if one is set, then calls onPopupDismissed on the current
 * tracked activity. This pairs with the onPopupShown call in PopupFactory.createBasePopup.
 */
package com.elvavan.cnmeach.newpack.util.callback;

import android.widget.PopupWindow;

import com.elvavan.cnmeach.newpack.context.ActivityTracker;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final PopupConfig config;
	
	PopupDismissListener(PopupConfig config) {
		this.config = config;
	}
	
	@Override
	public void onDismiss() {
		if(config.getDismissCallback() != null) {
			config.getDismissCallback().onPopupDismiss();
		}
		ActivityTracker.getInstance().getCurrentActivity().onPopupDismissed();
	}
}
