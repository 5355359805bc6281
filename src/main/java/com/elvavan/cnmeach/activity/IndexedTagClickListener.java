/*
 * Click listener that hands the clicked view's String tag, together with the index fixed at
 * construction, to its NewPersonInfo owner.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class IndexedTagClickListener implements View.OnClickListener {	

	final int index;
	final NewPersonInfo owner;
	
	IndexedTagClickListener(NewPersonInfo newPersonInfo,int index){
		this.owner = newPersonInfo;
		this.index = index;		
	}
	
	@Override
	public void onClick(View v) {
		// A null tag passes through as null.
		String tag = (String) v.getTag();
		NewPersonInfo.access$4400(owner, tag, index);
	}

}
