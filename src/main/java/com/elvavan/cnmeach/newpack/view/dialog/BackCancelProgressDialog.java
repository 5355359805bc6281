/*
 * Progress dialog that tells its owning CustomDialog about a back press, then runs the default
 * back handling.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

class BackCancelProgressDialog extends ProgressDialog {
	
	final CustomDialog owner;
	
	public BackCancelProgressDialog(CustomDialog owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onBackPressed() {
		owner.notifyBackPressed();
		super.onBackPressed();
	}
	
	
	
}
