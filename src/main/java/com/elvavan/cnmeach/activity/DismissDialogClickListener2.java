/*
 * Click listener that dismisses the dialog it was built with. The chatMain field it holds is not
 * read by onClick.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DismissDialogClickListener2 implements View.OnClickListener {
	final ChatMain chatMain;
	final CustomDialog dialog;

	DismissDialogClickListener2(ChatMain chatMain, CustomDialog dialog) {
		this.chatMain = chatMain;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
