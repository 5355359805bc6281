/*
 * Opens ReportUserActivity for the current chat user's host, passed as the "jid" extra, when
 * option index 0 is chosen. Other indexes do nothing.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.IndexListener;

class ReportOptionListener implements IndexListener {
    final ChatMain chatMain;
    
    ReportOptionListener(ChatMain chatmain) {
        super();
    	chatMain = chatmain;
    }
    
	@Override
	public void onIndexChanged(int index) {
		if (index == 0) {
			Intent intent = new Intent(chatMain,
					ReportUserActivity.class);
			intent.putExtra("jid", chatMain.chatUser.getHost());
			chatMain.launch(intent);
		}
	}
}
