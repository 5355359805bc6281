/*
 * Called by PopupDismissListener when a base popup is dismissed.
 */
package com.elvavan.cnmeach.newpack.util.callback;

public interface PopupDismissCallback {
	void onPopupDismiss();
}
