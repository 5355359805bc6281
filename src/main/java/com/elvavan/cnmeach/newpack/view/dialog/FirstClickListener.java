package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.DialogInterface;

class FirstClickListener implements DialogInterface.OnClickListener {
	final CustomDialog owner;

	FirstClickListener(CustomDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Forwards the click to the owner's centerListener. A null listener makes the click do
		// nothing.
		if (owner.centerListener != null) {
			owner.centerListener.onSignal();
		}
	}
}
