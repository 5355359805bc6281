/*
 * Saves the current chat draft in the background, recording the draft text, the normalised own
 * user id and the normalised partner host through sessionStore.recordChat, and returns null.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;

class SubmitChatTask extends BackgroundTask {
	final ChatMain chatMain;
	
	SubmitChatTask(ChatMain chatmain) {
		super();
		chatMain = chatmain;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return submitChatInfo((String[]) params);
	}

	protected String submitChatInfo(String... urls) {
		String text = "";
		// A missing draft or empty draft text is recorded as an empty string.
		if (chatMain.chatDraft != null
				&& !TextUtils.isEmpty(chatMain.chatDraft.getText())) {
			text = chatMain.chatDraft.getText();
		}
		String from = ArrayUtils.normalize(App.Session.getUserId());
		String to = "";
		// With no chatUser or an empty host, the recipient stays an empty string.
		if (chatMain.chatUser != null && chatMain.chatUser.getHost().length() > 0) {
			to = ArrayUtils.normalize(chatMain.chatUser.getHost());
		}
		App.sessionStore.recordChat(from, text, to);
		return null;
	}
}
