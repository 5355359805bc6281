package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.DialogInterface;

class SecondClickListener implements DialogInterface.OnClickListener {
	final CustomDialog owner;

	SecondClickListener(CustomDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Forwards the click to the owner's leftListener. A null listener makes the click do
		// nothing.
		if (owner.leftListener != null) {
			owner.leftListener.onSignal();
		}
	}
}
