package com.elvavan.cnmeach.branch.plaza;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;

/**
 * Pull-to-refresh callbacks for the kge rank list.
 */
class GroupRefreshListener implements PullRefreshNewCallback{
	
	final RankFragment outer;

    GroupRefreshListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onLoadMore(PullRefreshAndLoadMoreNewView view) {
    	if (App.checkNetAndLogin()) {
    		outer.activity.showLoading();
    		Message message = outer.kgeHandler.obtainMessage();
    		// This listener tags with what = 223, not arg1, so the receiving handler must test
    		// what.
    		message.what = 223;
    		outer.kgeHandler.sendMessage(message);
    	}else{
    		// When offline, stopLoading ends the spinner so the list does not stay loading.
    		outer.kgeRankList.stopLoading();
    	}
	}

    @Override
    public void onRefresh(PullRefreshAndLoadMoreNewView view) {
    	if (App.checkNetAndLogin()) {
    		outer.activity.showLoading();
    		// Refresh resets the window to 0..19, the first 20 entries. Load-more keeps the
    		// current window.
    		outer.kgeStart = 0;
    		outer.kgeEnd = 19;
    		Message message = outer.kgeHandler.obtainMessage();
    		message.what = 223;
    		outer.kgeHandler.sendMessage(message);
		}else{
			
			outer.kgeRankList.stopLoading();
		}
	}

};
