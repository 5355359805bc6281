/*
 * Opens the link of the UserInfo2 stored as the clicked view's tag in the in-app web view, from
 * the NewPersonInfo screen. Untagged views do nothing.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import net.dalrira.UserInfo2;

class ActivityEntryClickListener implements View.OnClickListener {

	final NewPersonInfo owner;
	
	ActivityEntryClickListener(NewPersonInfo newPersonInfo){
		this.owner = newPersonInfo;
	}
	
	@Override
	public void onClick(View v) {
		UserInfo2 current = (UserInfo2) v.getTag();
		if (current != null){
			WebViewLauncher.getInstance().openUrl(owner, current.getLink());
		}	
	}

}
