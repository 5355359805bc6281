/*
 * A Handler that ignores the content of any message it gets and posts one
 * XMPP_REORDER_CHAT_HISTORY request on the default EventBus; NoticeManager sends it one message
 * per notice change.
 */
package com.elvavan.cnmeach.branch.misc;

import android.os.Handler;
import android.os.Message;

import de.greenrobot.event.EventBus;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

class NoticeHandler extends Handler {
	final NoticeManager owner;

	NoticeHandler(NoticeManager noticeManager) {
		owner = noticeManager;
	}

	@Override
	public void handleMessage(Message msg) {
		EventBus.getDefault().post(new RequestInfo(EventType.XMPP_REORDER_CHAT_HISTORY));
	}
}
