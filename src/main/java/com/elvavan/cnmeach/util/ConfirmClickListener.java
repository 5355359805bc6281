/*
 * Passes every dialog button click to the given CustomDialog's onPositiveClick, whichever button
 * fired.
 */
package com.elvavan.cnmeach.util;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener{
	final CustomDialog customDialog;
	ConfirmClickListener(CustomDialog customDialog){
		this.customDialog = customDialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		customDialog.onPositiveClick();
	}
}
