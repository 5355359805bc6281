/*
 * On a tap, sends the VisitorAdapter's handler a Message whose obj is the appraise's user id; what
 * stays at its default of 0.
 */
package com.elvavan.cnmeach.adapter;

import android.os.Message;
import android.view.View;

import net.dalrira.CustomAppraise;

class MessageClickListener implements View.OnClickListener {
	final VisitorAdapter visitorAdapter;
	final CustomAppraise appraise;

	MessageClickListener(VisitorAdapter visitorAdapter, CustomAppraise appraise) {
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
