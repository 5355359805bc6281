/*
 * Confirm button of a CustomDialog on the organization manager screen: it dismisses the dialog,
 * starts a new ProgressHelper on the activity and then calls requestQuit.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ExitConfirmListener implements View.OnClickListener {

	final OrganizationManagerActivity activity;
	final CustomDialog dialog;
	
	ExitConfirmListener(OrganizationManagerActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Any earlier ProgressHelper is cancelled before the shared field is replaced, so the old
		// one is not left running unreferenced.
		if (activity.progressHelper != null) {
			activity.progressHelper.cancel();
		}
		activity.progressHelper = new ProgressHelper(activity);
		activity.progressHelper.execute(new String[] { "" });
		activity.requestQuit();
	}

}
