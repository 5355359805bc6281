/*
 * Click handler that dismisses the dialog passed at construction and does nothing else, leaving
 * activity state untouched.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final LooveeShowTimeActivity activity;
	final Dialog dialog;

	DialogDismissListener(LooveeShowTimeActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
