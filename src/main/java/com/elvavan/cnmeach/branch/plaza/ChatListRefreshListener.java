package com.elvavan.cnmeach.branch.plaza;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;

/**
 * Pull-to-refresh callbacks for the glamour rank list.
 */
class ChatListRefreshListener implements PullRefreshNewCallback {
	
	final RankFragment outer;

    ChatListRefreshListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onLoadMore(PullRefreshAndLoadMoreNewView view) {
        // When offline, stopLoading ends the spinner so the list does not stay in its loading
        // state.
        if (App.checkNetAndLogin()) {
            outer.activity.showLoading();
    		Message message = outer.glamourHandler.obtainMessage();
    		// Tagged with arg1 = 223, the code ChatListHandler dispatches on.
    		message.arg1 = 223;
    		outer.glamourHandler.sendMessage(message);
        }else{
        	outer.glamourRankList.stopLoading();
        }
	}

    @Override
    public void onRefresh(PullRefreshAndLoadMoreNewView view) {
        if (App.checkNetAndLogin()) {
            outer.activity.showLoading();
    		// Refresh resets the window to 0..19, the first 20 entries. Load-more keeps the
    		// current window.
    		outer.glamourStart = 0;
    		outer.glamourEnd = 19;
    		Message message = outer.glamourHandler.obtainMessage();
    		message.arg1 = 223;
    		outer.glamourHandler.sendMessage(message);
        }else{
        	outer.glamourRankList.stopLoading();
    	}
	}
};
