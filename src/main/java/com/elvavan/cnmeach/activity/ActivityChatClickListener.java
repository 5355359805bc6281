/*
 * Turns a click on a view tagged with a UserInfo2 into a vote-request broadcast that carries that
 * entry's link and jid and is sent from the NewPersonInfo screen.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

class ActivityChatClickListener implements View.OnClickListener {

	final NewPersonInfo owner;
	
	ActivityChatClickListener(NewPersonInfo newPersonInfo){
		this.owner = newPersonInfo;
	}
	
	@Override
	public void onClick(View v) {
		UserInfo2 current = (UserInfo2) v.getTag();
		// Views without a tag are ignored, so no broadcast goes out.
		if (current != null){
			final Intent intent = new Intent(NotifyActions.actionRequestActivityVote);
			intent.putExtra("eventurl",current.getLink());
			intent.putExtra("jid", current.getJid());
			owner.sendBroadcast(intent);
		}		
	}

}
