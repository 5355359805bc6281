/*
 * Refreshes the chat only for messages whose arg1 is 1; any other arg1 is ignored.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class ChatRefreshHandler extends Handler {
    final ChatMain chatMain;
    
    ChatRefreshHandler(ChatMain chatmain) {
        super();
    	chatMain = chatmain;
    }
    
	public void handleMessage(Message msg) {
		if (msg.arg1 == 1) {
			chatMain.refreshChat();
		}
	}
}
