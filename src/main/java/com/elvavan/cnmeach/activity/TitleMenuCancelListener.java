/*
 * Dialog button handler that only dismisses the CustomDialog it was built with; neither the
 * clicked index nor the DialogInterface passed to onClick is read.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class TitleMenuCancelListener implements DialogInterface.OnClickListener {

	final NewPersonInfo owner;
	final CustomDialog dialog;
	
	TitleMenuCancelListener(NewPersonInfo newPersonInfo,CustomDialog dialog){
		this.owner = newPersonInfo;
		this.dialog = dialog;		
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		
		dialog.dismiss();		
	}
	
	
}
