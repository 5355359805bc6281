/*
 * Forwards a subscribe-button click to the adapter's Handler as a message with what set to 1 and
 * obj set to the row's UserProfileInfo. Whoever owns the Handler does the work on that handler's
 * thread.
 */
package com.elvavan.cnmeach.adapter;

import android.os.Message;
import android.view.View;

import net.dalrira.UserProfileInfo;

class SubscribeClickListener implements View.OnClickListener{
	final SubscribeNoticeAdapter2 adapter;
	final UserProfileInfo item;
	
	SubscribeClickListener(SubscribeNoticeAdapter2 adapter,
			UserProfileInfo profileInfo) {
		super();
		this.adapter = adapter;
		this.item = profileInfo;
	}

	@Override
	public void onClick(View v) {
    	Message msg = adapter.handler.obtainMessage();
    	msg.obj = item;
    	msg.what = 1;
        adapter.handler.sendMessage(msg);
	}
	
}
