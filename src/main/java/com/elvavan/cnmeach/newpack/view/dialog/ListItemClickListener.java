/*
 * Dialog click listener that forwards the clicked position to the owner's indexListener. The click
 * is ignored when no listener is set.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.DialogInterface;

class ListItemClickListener implements DialogInterface.OnClickListener {
	final CustomDialog owner;

	ListItemClickListener(CustomDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.indexListener != null) {
			owner.indexListener.onIndexChanged(which);
		}
	}

}
