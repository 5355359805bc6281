package com.elvavan.cnmeach.branch.plaza;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;

/**
 * Pull-to-refresh callbacks for the new-person rank list.
 */
class ChatListRefreshListener2 implements PullRefreshNewCallback {
	
	final RankFragment outer;

    ChatListRefreshListener2(RankFragment outer){
		this.outer = outer;
	}

        @Override
        public void onLoadMore(PullRefreshAndLoadMoreNewView view) {
            if (App.checkNetAndLogin()) {
                outer.activity.showLoading();
                Message message = outer.newPersonHandler.obtainMessage();
                // Tagged with arg1 = 223, the code ChatListHandler and ChatListHandler2 switch on.
                message.arg1 = 223;
                outer.newPersonHandler.sendMessage(message);
            }else{
            	// When offline, stopLoading ends the spinner so the list does not stay loading.
            	outer.newPersonRankList.stopLoading();
            }
		}

		@Override
		public void onRefresh(PullRefreshAndLoadMoreNewView view) {
			if (App.checkNetAndLogin()) {
				outer.activity.showLoading();
				// Refresh resets the window to 0..19, the first 20 entries. Load-more keeps the
				// current window.
				outer.newPersonStart = 0;
				outer.newPersonEnd = 19;
				Message message = outer.newPersonHandler.obtainMessage();
	            message.arg1 = 223;
	            outer.newPersonHandler.sendMessage(message);
	        }else{
	        	outer.newPersonRankList.stopLoading();
	    	}
		}
	};
