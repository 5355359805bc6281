/*
 * Turns a propose-button tap into a message with what 1 and the tagged user as obj. The message is
 * queued on the adapter's handler, so it is handled later on the handler's thread.
 */
package com.elvavan.cnmeach.adapter;

import android.os.Message;
import android.view.View;

import net.dalrira.UserInfo2;

class ProposeStoneClickListener implements View.OnClickListener{
	final ProposeAdapter adapter;
	ProposeStoneClickListener(ProposeAdapter adapter) {

		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		final UserInfo2 user = (UserInfo2) v.getTag();
		final Message msg = new Message();
		msg.obj = user;
		msg.what = 1;
		adapter.handler.sendMessage(msg);
	}
}
