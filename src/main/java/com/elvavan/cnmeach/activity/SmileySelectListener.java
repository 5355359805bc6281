/*
 * Sends the chosen smiley and logs a SELECT_SMILY event carrying its id, but only when the
 * inherited code field equals 2. Other codes ignore the result.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.callback.SmileyCallback;
import com.elvavan.cnmeach.util.EventTracker;

class SmileySelectListener extends SmileyCallback {
    final ChatMain chatMain;
    
    SmileySelectListener(ChatMain chatmain) {
        super();
    	chatMain = chatmain;
    }
    
	@Override
	public void onResult(int smileyId) {
		switch (code) {
		case 2:
			chatMain.sendSmiley(smileyId);
			EventTracker.onEvent(chatMain,
					"SELECT_SMILY",
					new String[] { "表情ID" },
					new String[] { smileyId + "" });
			break;
		default:
			break;
		}
	}
}
