/*
 * Reports a tap on a user row as a message with what 0 and the captured user. dispatchMessage runs
 * the handler's handling at once on the calling thread instead of queuing it.
 */
package com.elvavan.cnmeach.adapter;

import android.os.Message;
import android.view.View;

import net.dalrira.UserInfo2;

class UserClickListener implements View.OnClickListener{
	final PlazaSelectUserAdapter adapter;
	final UserInfo2 user;
	UserClickListener(PlazaSelectUserAdapter adapter, UserInfo2 user) {

		this.adapter = adapter;
		this.user = user;
	}
	@Override
	public void onClick(View v) {
		Message msg = new Message();
		msg.what = 0;
		msg.obj = user;
		adapter.handler.dispatchMessage(msg);
	}
}
