/*
 * Dialog button handler that dismisses the CustomDialog and then clears the points through
 * MyPointsListActivity, whichever button was pressed.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class PointsListConfirmListener implements DialogInterface.OnClickListener {
	final MyPointsListActivity activity;
	final CustomDialog dialog;

	PointsListConfirmListener(MyPointsListActivity activity,
			CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
		activity.clearPoints();
	}
}
