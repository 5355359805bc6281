/*
 * Does the same as MessageClickListener: on a tap it sends the VisitorAdapter's handler a Message
 * whose obj is the appraise's user id.
 */
package com.elvavan.cnmeach.adapter;

import android.os.Message;
import android.view.View;

import net.dalrira.CustomAppraise;

class SendMessageClickListener implements View.OnClickListener {
	final VisitorAdapter visitorAdapter;
	final CustomAppraise appraise;

	SendMessageClickListener(VisitorAdapter visitorAdapter, CustomAppraise appraise) {
		this.visitorAdapter = visitorAdapter;
		this.appraise = appraise;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		msg.obj = appraise.getUserId();
		visitorAdapter.handler.sendMessage(msg);
	}
}
