/*
 * Loads one page of stored chat messages off the UI thread, then hands it to the chat adapter. The
 * background step reads page pageIndex for chatUser's host from sessionStore, replaces
 * chatMain.messages with it reversed, and returns a scroll position. The post step ends the
 * pull-to-refresh, passes messages and position to the adapter, and requests server history when
 * nothing is stored locally.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;
import java.util.Collections;

class LoadHistoryTask extends BackgroundTask {
	final ChatMain chatMain;
	final boolean fromStart;
	
	LoadHistoryTask(ChatMain chatmain,boolean fromStartArg) {
		super();
		chatMain = chatmain;
		fromStart = fromStartArg;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadChatHistory((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showLoadedHistory((Integer) result);
	}
	
	protected Integer loadChatHistory(String... urls) {
		int position = -1;
		if (chatMain.chatUser != null && chatMain.chatUser.getHost() != null) {
			ArrayList messages = App.sessionStore
					.getMessages(chatMain.chatUser.getHost(),
							chatMain.pageIndex);
			if (!fromStart) {
				// The position is the number of newly loaded rows, clamped at 0. For example, 40
				// loaded against 20 already shown gives 20. When fromStart is true it stays -1.
				position = messages.size() - chatMain.messages.size();
				if (position <= 0) {
					position = 0;
				}
			}
			if (messages.size() == 0) {
				chatMain.hasHistory = false;
			} else if (chatMain.chatUser != null && App.sessionStore
					.getMessageCount(chatMain.chatUser
							.getHost()) > 0) {
				chatMain.hasStoredMessages = true;
			}
			// The shared list is rebuilt in place, so the adapter keeps the same instance, now in
			// reverse of store order.
			chatMain.messages.clear();
			chatMain.messages.addAll(messages);
			Collections.reverse(chatMain.messages);
		}

		if (chatMain.isChatVisible()) {
			if (chatMain.chatUser != null && chatMain.chatUser.getHost() != null) {
				// refreshTask receives true only when checkUnread is set and the host has unread
				// messages.
				boolean success = (chatMain.checkUnread && App.sessionStore
						.getUnreadMessageCount(chatMain.chatUser
								.getHost()) > 0);
				if (chatMain.chatUser != null) {
					App.refreshTask(chatMain.chatUser.getHost(), success);
				}
				
			}
		}
		return position;
	}
	
	protected void showLoadedHistory(Integer result) {
		chatMain.messageListView.onRefreshComplete();
		if (chatMain.chatAdapter != null) {
			chatMain.chatAdapter.setMessages(chatMain.messages, result);
		}
		chatMain.refreshList();
		if (!chatMain.hasStoredMessages) {
			chatMain.requestHistory(0);
		}
		super.onPostExecute(result);
	}
}
