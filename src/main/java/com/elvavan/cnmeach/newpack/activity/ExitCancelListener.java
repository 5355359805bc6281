/*
 * Cancel button of a CustomDialog on the organization manager screen: it only dismisses the
 * dialog, and the stored activity is not read.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ExitCancelListener implements View.OnClickListener {

	final OrganizationManagerActivity activity;
	final CustomDialog dialog;
	
	ExitCancelListener(OrganizationManagerActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
