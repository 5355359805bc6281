/*
 * On a click, opens the NewFriendInfo profile of the session's master when a master jid is set,
 * passing a UserInfo2 that carries only that jid as the "user" extra. Otherwise it calls
 * openMasterAndApprentice.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import net.dalrira.UserInfo2;

class MasterIconClickListener implements View.OnClickListener {

	final NewPersonInfo owner;
	
	MasterIconClickListener(NewPersonInfo newPersonInfo){
		this.owner = newPersonInfo;
	}
	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(App.Session.getMasterInfo().getMasterJid())){
			owner.hideLoading();
			Intent intent = new Intent();
			UserInfo2 current = new UserInfo2();
			current.setJid(App.Session.getMasterInfo().getMasterJid());
			intent.setClass(owner, NewFriendInfo.class);
			intent.putExtra("user", current);							
			owner.startActivityWithAnim(intent);
		}else{
			owner.openMasterAndApprentice();
		}
	}

}
