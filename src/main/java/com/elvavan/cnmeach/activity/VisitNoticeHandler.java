/*
 * Turns messages posted to the visit notice screen into navigation. A what of 114 opens the
 * praise-sending screen with the message's intent. A what of 122 opens the gift category screen
 * for the user in that intent and logs an event, and 0 refreshes the visit task.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.SendPraiseActivity;
import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.UserInfo2;

class VisitNoticeHandler extends Handler {

	final VisitNoticeActivity activity;

	VisitNoticeHandler(VisitNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		Intent intent = null;
		// For 114 and 122 the intent is used directly, so those messages need an Intent in obj;
		// other what values leave intent null.
		if (msg.obj != null) {
			intent = (Intent) msg.obj;
		}
		switch (what) {
			case 114:
				intent.setClass(activity, SendPraiseActivity.class);
				intent.putExtra("isSetResultRequest", false);
				activity.startActivityWithAnim(intent);
				break;
			case 122:
				UserInfo2 other = (UserInfo2) intent.getSerializableExtra("user");
				Intent i = new Intent(activity, GiftCategoryActivity.class);
				i.putExtra("user", other);
				activity.startActivityWithAnim(i);
				EventTracker.onEvent(activity, "NOTICE_PRESENT_GIFT_IN_RETURN", null, null);
				break;
			case 0:
				App.refreshTask("visit", true);
				break;
		}
	}
}
