/*
 * Runs the fragment's UI work on the handler's thread, chosen by msg.what. The codes are: 19 opens
 * a chatbar, 20 ticks the recommend countdown, 21 reloads recommended and tagged chatbars, 22
 * binds a random recommendation, and 23 starts the exit countdown for the bar id in arg1.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.liaoba.ChatBarActivity;
import com.elvavan.cnmeach.liaoba.ChatbarInfo;

/**
 * The no-argument Handler constructor binds to the Looper of the thread that creates it, so this
 * handler must be created on a thread that has one.
 */
class ChatBarHandler extends Handler {

	ChatBarHandler(DiscoverFragment fragment) {
		this.fragment = fragment;
	}
	final DiscoverFragment fragment;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		// open the chatbar passed in msg.obj, leaving the current one if it differs
		case 19:
			ChatbarInfo chatbarInfo = (ChatbarInfo) msg.obj;
			Intent intent = new Intent(fragment.activity, ChatBarActivity.class);
			intent.putExtra("chatbar", chatbarInfo);
			if (fragment.exitChatbarLayout.getVisibility() == View.VISIBLE) {
				fragment.exitChatbarLayout.setVisibility(View.GONE);
				final ChatbarInfo roomInfo = (ChatbarInfo) fragment.exitChatbarButton.getTag();
				if (roomInfo != null) {
					// Leaving a different bar sends the quit request and drops any pending what-23
					// message, so that bar's exit countdown does not start. Re-entering the same
					// bar sets re_entry instead.
					if (!roomInfo.getBarId().equals(chatbarInfo.getBarId())) {
						fragment.sendQuitChatbar(roomInfo.getBarId());
						fragment.handler.removeMessages(23);
					} else {
						intent.putExtra("re_entry", true);
					}
				}
			}
			fragment.activity.startActivityWithAnim(intent);
			break;

		// countdown tick
		case 20:
			// The count is shown before it is decremented, so 10 is displayed and 9 remains for
			// the next tick.
			fragment.rCountdownText.setText(fragment.maxRecommendCount + "");
			fragment.maxRecommendCount--;
			break;

		case 21:
			fragment.requestRecommendBars();
			// Unlike the full refresh in ChatBarStatusHandler, this passes null rather than the
			// chatbar type.
			fragment.requestTagChatbars(null);
			break;

		case 22:
			fragment.bindRandomRecommend();
			break;

		case 23:
			int barId = msg.arg1;
			fragment.startExitCountdown(barId);
			break;

		default:
			break;
		}

	}

}
