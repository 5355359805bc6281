package com.elvavan.cnmeach.branch.plaza;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

/**
 * Runs paging requests tagged with arg1 = 223. Online state is checked again, since it may have
 * changed after the message was sent.
 */
class ChatListHandler extends Handler{
	
	final RankFragment outer;

    ChatListHandler(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void handleMessage(Message msg) {
		switch(msg.arg1) {
		case 223:
            if (App.checkNetAndLogin()) {
                outer.activity.showLoading();
				if (outer.rankData != null){
					// Skipped while rankData is null. Bounds go as decimal strings, e.g. 0 and
					// 19 become "0" and "19".
					outer.sendRankRequestBroadcast(outer.rankData, "" + outer.glamourStart, "" + outer.glamourEnd);
                }
        	}
		    break;
		default:
		    break;
		}
	}

};
