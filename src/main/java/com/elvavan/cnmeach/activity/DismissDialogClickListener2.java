package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.PopupDialog;

class DismissDialogClickListener2 implements View.OnClickListener {
	final ChatMain chatMain;
	final PopupDialog dialog;

	DismissDialogClickListener2(ChatMain chatMain, PopupDialog dialog) {
		this.chatMain = chatMain;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Only closes the popup this listener was built with.
		dialog.dismiss();
	}

}
