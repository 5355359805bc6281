/*
 * Dialog button handler that only dismisses the CustomDialog it was given, whichever button was
 * pressed, and leaves the points as they were.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class PointsListCancelListener implements DialogInterface.OnClickListener {
	final MyPointsListActivity activity;
	final CustomDialog dialog;

	PointsListCancelListener(MyPointsListActivity activity,
			CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
	}
}
