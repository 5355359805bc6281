package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;
import net.dalrira.UserInfo2;

class ProtectIntroClickListener implements View.OnClickListener {

	final NewPersonInfo owner;

	/**
	 * Instantiates a new Protect intro click listener.
	 *
	 * @param newPersonInfo the new person info
	 */
	ProtectIntroClickListener(NewPersonInfo newPersonInfo){
		this.owner = newPersonInfo;
	}

	@Override
	public void onClick(View v) {
		// The intro URL is reloaded from resources on every click. The clicked view's tag must
		// hold a UserInfo2.
		owner.protectIntroUrl = owner.getString(R.string.string_protect_introduction_url);
		final UserInfo2 mUserInfo2 = (UserInfo2) v.getTag();
		NewPersonInfo.access$4600(owner, mUserInfo2);
	}

}
