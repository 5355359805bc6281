package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.DialogInterface;

class ThirdClickListener implements DialogInterface.OnClickListener {
	final CustomDialog owner;

	ThirdClickListener(CustomDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Forwards the click to the owner's rightListener. A null listener makes the click do
		// nothing.
		if (owner.rightListener != null) {
			owner.rightListener.onSignal();
		}
	}
}
