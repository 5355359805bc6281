/*
 * Click listener that calls the owner's openPhotoActivity on every click, whatever view was
 * clicked.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class PersonInfoActionClickListener implements View.OnClickListener {

	final NewPersonInfo owner;
	
	PersonInfoActionClickListener(NewPersonInfo newPersonInfo){
		this.owner = newPersonInfo;
	}
	@Override
	public void onClick(View v) {
		owner.openPhotoActivity();		
	}

}
