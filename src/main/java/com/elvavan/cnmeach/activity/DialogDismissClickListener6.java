/*
 * Closes the dialog it was built with when clicked, and does nothing else.
 */
package com.elvavan.cnmeach.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener6 implements View.OnClickListener {
	final PageLogin loginPage;
	final Dialog dialog;

	DialogDismissClickListener6(PageLogin login, Dialog dialog) {
		loginPage = login;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
