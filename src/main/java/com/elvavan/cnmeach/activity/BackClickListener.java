/*
 * Handles the back click: handleBack gets the first chance to consume it, and only when it returns
 * false is the chat marked inactive and finished.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ChatMain chatMain;
    
    BackClickListener(ChatMain chatmain) {
        super();
    	chatMain = chatmain;
    }
    
	@Override
	public void onClick(View v) {
		if (!chatMain.handleBack()) {
			chatMain.isActive = false;
			chatMain.finish();
		}
	}
}
