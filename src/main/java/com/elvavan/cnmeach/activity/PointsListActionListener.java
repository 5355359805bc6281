/*
 * Signal callback for the points-list popup. It dismisses the popup first and then asks
 * MyPointsListActivity to clear the points.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.PopupDialog;

class PointsListActionListener implements SignalListener {
	final MyPointsListActivity activity;
	final PopupDialog dialog;

	PointsListActionListener(MyPointsListActivity activity,
			PopupDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSignal() {
		this.dialog.dismiss();
		activity.clearPoints();
	}
}
