/*
 * Turns a tap on a send button into a handler Message: what is 1 and obj is an Intent holding the
 * tagged item's id under "invitationid".
 */
package com.elvavan.cnmeach.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import net.dalrira.ItemInfo;

class InvitationClickListener implements View.OnClickListener {
	final InvitationAdapter adapter;

	InvitationClickListener(InvitationAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		
		ItemInfo item = (ItemInfo) v.getTag();
		
		Message msg = new Message();
		msg.what = 1;
		Intent data = new Intent();
		data.putExtra("invitationid", item.getId());
		msg.obj = data;
		
		adapter.handler.sendMessage(msg);
	}
}
