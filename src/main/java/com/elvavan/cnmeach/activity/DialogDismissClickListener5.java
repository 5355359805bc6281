package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.ChoiceDialog;

class DialogDismissClickListener5 implements DialogInterface.OnClickListener {

	final NewPersonInfo owner;
	final ChoiceDialog dialog;
	
	DialogDismissClickListener5(NewPersonInfo newPersonInfo,ChoiceDialog dialog){
		this.owner = newPersonInfo;
		this.dialog = dialog;		
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		
		dialog.dismiss();		
	}
	
	
}
