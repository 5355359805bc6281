/*
 * Runs the page's network requests, chosen by msg.arg1 rather than msg.what. Codes 19 and 20 send
 * the look-list request with false and true, and 22 reloads the whole page. Each case does nothing
 * without a login.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

class ChatBarStatusHandler extends Handler {

	ChatBarStatusHandler(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 19:
			if (App.checkLogin()) {
				fragment.sendLookListRequest(false);
			}
			break;
		case 20:
			if (App.checkLogin()) {
				fragment.sendLookListRequest(true);
			}
			break;
		// full refresh of the page
		case 22:
			if (!App.checkLogin()) {
				// Ends a pull refresh that cannot run without a login.
				fragment.chatbarDetailList.stopLoading();
				return;
			}

			// type 13 is the chatbar history
			if (fragment.chatbarType == 13) {
				fragment.requestChatbarHistory();
			} else {
				fragment.requestChatbarStatus();
				fragment.requestRecommendBars();
				fragment.requestBarInfo();
				fragment.requestTagChatbars(fragment.chatbarType + "");
			}
			// The tag list is requested for both the history type and the other chatbar types.
			fragment.requestTagList();
			break;
		default:
			break;
		}
	}

}
