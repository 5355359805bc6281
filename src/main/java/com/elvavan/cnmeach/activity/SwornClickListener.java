/*
 * Opens SwornDetailsActivity for the sworn id held in the clicked view's tag, flagged as the
 * user's own page, after hiding the loading indicator and clearing App.swornDetailFlag.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;

class SwornClickListener implements View.OnClickListener {

	final NewPersonInfo owner;
	
	SwornClickListener(NewPersonInfo newPersonInfo){
		this.owner = newPersonInfo;
	}
	
	@Override
	public void onClick(View v) {
		String swornId = (String) v.getTag();
		owner.hideLoading();
		Intent intent = new Intent(owner, SwornDetailsActivity.class);
		intent.putExtra("swornId", swornId);
		intent.putExtra("isMyPage",true);
		App.swornDetailFlag = false;
		owner.startActivityWithAnim(intent);
	}

}
