/*
 * Click handler on the person profile that hides the loading indicator and then opens
 * ShowZoneMainTempActivity, with no extras, through the profile's animated start.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.branch.activity.ShowZoneMainTempActivity;

class GoZoneClickListener implements View.OnClickListener {

	final NewPersonInfo owner;
	
	GoZoneClickListener(NewPersonInfo newPersonInfo){
		this.owner = newPersonInfo;
	}
	
	@Override
	public void onClick(View v) {
		owner.hideLoading();
		Intent intent = new Intent(owner, ShowZoneMainTempActivity.class);
		owner.startActivityWithAnim(intent);
	}

}
