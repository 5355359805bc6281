package com.elvavan.cnmeach.branch.plaza;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

/**
 * Same as ChatListHandler, but uses the new-person start and end window. Messages tagged only by what
 * fall to default and are ignored.
 */
class ChatListHandler2 extends Handler{
	
	final RankFragment outer;

    ChatListHandler2(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void handleMessage(Message msg) {
		switch(msg.arg1) {
		case 223:
            if (App.checkNetAndLogin()) {
                outer.activity.showLoading();
				if (outer.rankData != null){
					// Skipped while rankData is null. Bounds go as decimal strings, e.g. 20 and
					// 39 become "20" and "39".
					outer.sendRankRequestBroadcast(outer.rankData, "" + outer.newPersonStart, "" + outer.newPersonEnd);
                }
        	}
		    break;
		default:
		    break;
		}
	}

};
