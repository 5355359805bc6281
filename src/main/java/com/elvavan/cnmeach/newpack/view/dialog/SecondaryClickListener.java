/*
 * Dialog click listener that passes the clicked value to the owner's cancelClickCallback. It does
 * nothing when that callback is null.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.DialogInterface;

class SecondaryClickListener implements DialogInterface.OnClickListener {
	final CustomDialog owner;

	SecondaryClickListener(CustomDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.cancelClickCallback != null) {
			owner.cancelClickCallback.onIndexChanged(which);
		}
	}

}
